package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 长连接消息类型 (Wire 1.x enum).
 */
public enum MsgType implements ProtoEnum {
    /** 业务推送, 载荷为 BinaryMsg(type = PushMessageType) */
    kMsgTypeAppPushMessageReq(11);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
