/*
 * Pins the normal-listener base to the Osprey grab-response push, whose payload is
 * OspreyOrderStrivedReq.
 */
package com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * Osprey抢单响应
 */
abstract class OrderStrivenDiPushListener : AbsNormalDiPushListener<OspreyOrderStrivedReq>() {
    final override fun getMsgTypeEnum()
            = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Not the success or fail payload type; this separate type marks the grab response itself.
     */
    final override fun getPayloadTypeEnum()
            = PushMessageType.kPushMessageTypeOspreyOrderStrivedReq

    /**
     * Agrees with the type argument given to AbsNormalDiPushListener.
     */
    final override fun getPayloadMsgTypeClazz()
            = OspreyOrderStrivedReq::class.java
}
