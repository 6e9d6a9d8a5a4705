/*
 * Pins the normal-listener base to order-cancelled pushes carrying a DriverOrderCancelledReq
 * payload, with all three type getters final.
 */
package com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 接收取消订单消息
 */
abstract class OrderCancelledDiPushListener : AbsNormalDiPushListener<DriverOrderCancelledReq>() {
    final override fun getMsgTypeEnum()
            = MsgType.kMsgTypeAppPushMessageReq

    /**
     * This payload type is what separates cancellations from the grab and new-order pushes, which
     * share the outer type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType
            = PushMessageType.kPushMessageTypeDriverOrderCancelledReq

    final override fun getPayloadMsgTypeClazz()
            = DriverOrderCancelledReq::class.java
}
