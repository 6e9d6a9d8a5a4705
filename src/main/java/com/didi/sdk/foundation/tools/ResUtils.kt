package com.didi.sdk.foundation.tools

object ResUtils {
    /**
     * The string resource as the running application's current locale gives it.
     */
    @JvmStatic
    fun getString(id: Int): String = GlobalContext.getContext().getString(id)
}
