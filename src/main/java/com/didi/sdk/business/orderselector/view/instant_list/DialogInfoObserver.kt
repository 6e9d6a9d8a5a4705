/*
 * Forwards each observed dialog info to the shared DialogService, shown on the fragment's activity
 * with a callback built from the fragment by InstantOrderListFragment.dialogCallback.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Observer
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.DialogService

internal class DialogInfoObserver(private val fragment: InstantOrderListFragment) : Observer<DialogInfo> {
    override fun onChanged(info: DialogInfo) {
        showDialog(info)
    }

    fun showDialog(info: DialogInfo) {
        DialogService.instance().show(fragment.activity, info, null, InstantOrderListFragment.dialogCallback(fragment))
    }
}
