/*
 * Creates a KfLoadingDialog, choosing its style from the dim flag: with dimming it uses the
 * single-argument constructor and its default style.
 */
package com.didi.sdk.tools.widgets.kfloading

import android.content.Context
import com.didi.sdk.tools.widgets.R

class KfLoadingDialogFactoryImpl : KfLoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            // When dimming is off, the dialog is built with the KfDialogWithoutDim style instead.
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
