/*
 * Listener that names one target message type and receives nullable string payloads.
 */
package com.didi.sdk.business.api.push

interface CommonDiPushListener {
    fun getTargetMsgType(): Int

    @Throws(Throwable::class)
    fun onReceived(msg: String?)
}
