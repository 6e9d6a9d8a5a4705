package com.didi.sdk.foundation.tools

import android.content.Context
import android.content.pm.ApplicationInfo
import com.didi.sdk.business.api.ContextProviderService

object GlobalContext {
    /**
     * The running application.
     */
    @JvmStatic
    fun getContext(): Context = ContextProviderService.getInstance().appContext

    @JvmStatic
    fun isDebuggable(): Boolean = getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
