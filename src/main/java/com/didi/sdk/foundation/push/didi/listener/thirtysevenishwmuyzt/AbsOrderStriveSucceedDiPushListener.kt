/*
 * Pins the normal-listener base to the push that reports a successful order grab, using
 * OspreyOrderStriveSuccReq as the payload.
 */
package com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 收到该消息
 * 则表明抢单已经成功
 */
abstract class AbsOrderStriveSucceedDiPushListener : AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    /**
     * Every listener in this package returns this same app-push outer type, so only the payload
     * type tells them apart.
     */
    final override fun getMsgTypeEnum(): MsgType
            = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType
            = PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq

    /**
     * Matches the base class type argument, OspreyOrderStriveSuccReq.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq>
            = OspreyOrderStriveSuccReq::class.java
}
