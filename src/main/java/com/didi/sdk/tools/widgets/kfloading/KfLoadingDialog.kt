package com.didi.sdk.tools.widgets.kfloading

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog that shows a loading indicator; themeResId 0 takes the default, dimmed dialog theme.
 */
class KfLoadingDialog(context: Context, themeResId: Int = 0) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
    }
}
