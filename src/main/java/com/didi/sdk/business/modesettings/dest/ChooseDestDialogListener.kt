/*
 * Reacts to a button press on the destination reminder dialog: every press saves the shared
 * checkbox flag under "dest_no_remind", and only button type 2 also confirms the reminder on the
 * DestView.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogHelper
import com.didi.sdk.business.api.DialogServiceProvider
import kotlin.jvm.internal.Ref

class ChooseDestDialogListener(private val destView: DestView
    , private val callback: DialogHelper.DialogCheckCallback
    , private val remindChecked: Ref.BooleanRef) : DialogServiceProvider.ButtonClickCallback {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        callback.save("dest_no_remind", remindChecked.element)
        if (buttonType == 2) {
            destView.onRemindConfirm()
        }
    }

}
