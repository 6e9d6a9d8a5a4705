package com.didi.sdk.business.view.toast

import android.content.Context
import android.widget.Toast

/**
 * A toast that shows the view it is given.
 */
class CustomToast(context: Context) : Toast(context)
