package com.didi.sdk.foundation.push.didi.listener.base

import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * Reads the payload into the Wire message class that getPayloadMsgTypeClazz names.
 */
abstract class AbsNormalDiPushListener<T : Message> : AbsDiPushListener() {
    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceive(msg: T)

    override fun handleMsg(msg: Any) {
        onReceive(Wire().parseFrom(msg as ByteArray, getPayloadMsgTypeClazz()))
    }
}
