/*
 * Routes this module's application lookup and logging through the shared context-provider and log
 * service singletons.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService

internal class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getApp(): Application {
            return ContextProviderService.getInstance().app
        }

        /**
         * JvmOverloads lets Java callers omit the throwable argument.
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            // Passes both the message and the throwable to the warning log.
            LogService.getInstance().warning(msg, throwable)
        }
    }
}
