/*
 * Declares the contract for building a KfLoadingDialog, optionally without dimming.
 */
package com.didi.sdk.tools.widgets.kfloading

import android.content.Context

interface KfLoadingDialogFactory {
    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog
}
