package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread through its handler.
 */
object ThreadUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(task: Runnable) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun post(task: () -> Unit) {
        mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    /**
     * On the main thread the task runs at once, elsewhere it is posted.
     */
    @JvmStatic
    fun runOnUiThread(task: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) task() else mainHandler.post(task)
    }
}
