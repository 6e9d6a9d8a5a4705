package com.didi.sdk.foundation.tools

import android.content.Context
import android.os.PowerManager

/**
 * Display events. [WAKE_UP] turns the screen on for a while, so that what is shown next is seen.
 */
class DisplayTools private constructor() {

    fun dispatch(event: Int) {
        if (event == WAKE_UP) {
            val power = GlobalContext.getContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            power.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, TAG)
                .acquire(WAKE_MILLIS)
        }
    }

    companion object {
        const val WAKE_UP = 16
        private const val WAKE_MILLIS = 10_000L
        private const val TAG = "driver:DisplayTools"
        private val instance = DisplayTools()

        @JvmStatic
        fun getInstance() = instance
    }
}
