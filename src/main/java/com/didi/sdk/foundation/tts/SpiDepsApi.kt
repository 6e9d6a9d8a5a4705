/*
 * Wraps the TTS module's service lookups in static companion functions, so Java callers can reach
 * them as plain static methods. Each function looks up its service singleton when called and
 * forwards the arguments unchanged.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LogService

/**
 * 集中提供 TTS 模块用到的 SPI 调用：应用上下文、登录状态监听和日志。
 */
internal class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context {
            // The service instance is looked up on every call and not cached here.
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance().addLoginStateChangedListener(listener)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().warning(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            LogService.getInstance().d(msg, throwable)
        }
    }
}
