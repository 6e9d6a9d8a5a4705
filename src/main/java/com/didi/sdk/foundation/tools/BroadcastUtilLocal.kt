/*
 * Returns the LocalBroadcastManager bound to the context BroadcastUtilAppContext supplies, fetched
 * per call.
 */
package com.didi.sdk.foundation.tools

import androidx.localbroadcastmanager.content.LocalBroadcastManager

internal  object BroadcastUtilLocal : Function0<LocalBroadcastManager> {
    override fun invoke(): LocalBroadcastManager = LocalBroadcastManager.getInstance(BroadcastUtilAppContext())
}
