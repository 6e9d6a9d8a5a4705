package com.didi.sdk.business.modesettings.dest.dialog

/**
 * The intercept dialog with a "don't remind again" check box.
 */
class InterceptDialogWithCheckBox {

    /**
     * Told when the intercept page's view is made, so that it can be put into a page.
     */
    interface OnInterceptPageInitCallBack {
        fun onViewInit()
    }
}
