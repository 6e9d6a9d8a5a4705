/*
 * Pins the normal-listener base to the push that reports a failed order grab, using
 * OspreyOrderStriveFailReq as the payload.
 */
package com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 收到该消息
 * 则表明抢单已经失败
 */
abstract class OrderStriveFailDiPushListener : AbsNormalDiPushListener<OspreyOrderStriveFailReq>() {
    final override fun getMsgTypeEnum(): MsgType
            = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Distinct from the success and striven payload types even though all three share the outer
     * type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType
            = PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq

    /**
     * Kept equal to the base class type argument, OspreyOrderStriveFailReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq>
            = OspreyOrderStriveFailReq::class.java
}
