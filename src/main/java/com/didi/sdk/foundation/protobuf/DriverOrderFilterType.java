package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 听单过滤类型 (Wire 1.x enum).
 */
public enum DriverOrderFilterType implements ProtoEnum {
    kDriverOrderFilterTypeNone(0);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
