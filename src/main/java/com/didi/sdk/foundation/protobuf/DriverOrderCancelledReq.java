package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 订单取消推送的载荷 (Wire 1.x message).
 */
public final class DriverOrderCancelledReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private DriverOrderCancelledReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
