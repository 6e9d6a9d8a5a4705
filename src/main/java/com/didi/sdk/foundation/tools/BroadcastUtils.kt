package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.IntentFilter

object BroadcastUtils {
    /**
     * Registers with the app's local broadcast manager, for the one action.
     */
    @JvmStatic
    fun register(receiver: BroadcastReceiver, action: String) {
        BroadcastUtilLocal().registerReceiver(receiver, IntentFilter(action))
    }
}
