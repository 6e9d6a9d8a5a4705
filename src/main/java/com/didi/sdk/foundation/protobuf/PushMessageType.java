package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 业务推送的载荷类型 (Wire 1.x enum).
 */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeDriverNewOrderComingReq(256),
    kPushMessageTypeDriverOrderCancelledReq(257),
    kPushMessageTypeOspreyOrderStrivedReq(258),
    kPushMessageTypeOspreyOrderStriveSuccReq(259),
    kPushMessageTypeOspreyOrderStriveFailReq(260),
    /** 首页消息, 载荷为 JSON */
    kPushMessageTypeHhMarketingMsgReq(300),
    kPushMessageTypeHhPayReq(301),
    kPushMessageTypeHhRegisterResultReq(302);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
