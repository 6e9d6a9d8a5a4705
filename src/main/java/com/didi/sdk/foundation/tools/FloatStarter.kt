package com.didi.sdk.foundation.tools

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object FloatStarter {
    const val ACTION_START_FLOAT = "action_start_float"

    /**
     * Asks the app's floating window to start, by a local broadcast that the window registers for.
     */
    @JvmStatic
    fun start(context: Context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_START_FLOAT))
    }
}
