package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogServiceProvider

class DestViewClickListener(private val destView: DestView) : DialogServiceProvider.ButtonClickCallback {
    override fun onClick(buttonType: Int, schemeType: Int, key: String?) {
        // Type 2 matches the button DistanceFilter adds, 3 dismisses the open dialog; others are ignored.
        when (buttonType) {
            2 -> destView.update(false)
            3 -> destView.mDialog?.dismiss()
        }
    }
}
