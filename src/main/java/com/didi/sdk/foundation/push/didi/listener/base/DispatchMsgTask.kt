package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.push.log.PushLogger

/**
 * Hands a push message to the listener and logs any exception thrown while handling it.
 */
internal class DispatchMsgTask(private val listener: AbsDiPushListener,
                               private val msg: Any) : () -> Unit {

    override fun invoke() {
        dispatchSafely()
    }

    fun dispatchSafely() {
        // Only Exception is caught, so an Error still propagates; a failing handler is logged and
        // that message is dropped.
        try {
            listener.handleMsg(msg)
        } catch (e: Exception) {
            PushLogger.e("AbsDiPushListener -> ", "Exception is handling push. " + e.localizedMessage)
        }
    }

}
