/*
 * Fixes the normal-listener base to broadcast new-order pushes: the outer message type, the
 * payload type and the payload class are all pinned to DriverNewOrderComingReq values.
 */
package com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 接收广播派单消息
 */
abstract class AbsBroadOrderDiPushListener : AbsNormalDiPushListener<DriverNewOrderComingReq>() {
    /**
     * Final, so subclasses cannot change which message kind they match.
     */
    final override fun getMsgTypeEnum()
            = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum()
            = PushMessageType.kPushMessageTypeDriverNewOrderComingReq

    final override fun getPayloadMsgTypeClazz()
            = DriverNewOrderComingReq::class.java
}
