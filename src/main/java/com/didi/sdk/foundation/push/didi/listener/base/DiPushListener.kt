package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didichuxing.foundation.spi.annotation.ServiceInterface

/**
 * A listener of one push message type; DiPush finds the implementations through the service loader.
 */
@ServiceInterface
interface DiPushListener {
    fun getMsgTypeEnum(): MsgType

    fun getPayloadTypeEnum(): PushMessageType
}
