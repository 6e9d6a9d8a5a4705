package com.didi.sdk.foundation.push.log

import android.util.Log

/**
 * Push logs, written to Android's log under one tag.
 */
object PushLogger {
    private const val TAG = "DiPush"

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(TAG, tag + msg)
    }
}
