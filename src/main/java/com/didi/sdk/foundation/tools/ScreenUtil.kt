package com.didi.sdk.foundation.tools

import androidx.annotation.DimenRes

object ScreenUtil {
    /**
     * The dimension in whole pixels of the running app's screen.
     */
    @JvmStatic
    fun dimenToPx(@DimenRes id: Int): Int = GlobalContext.getContext().resources.getDimensionPixelSize(id)
}
