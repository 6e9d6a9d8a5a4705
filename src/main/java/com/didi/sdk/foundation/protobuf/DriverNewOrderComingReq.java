package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 新订单推送的载荷 (Wire 1.x message).
 */
public final class DriverNewOrderComingReq extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String oid;

    private DriverNewOrderComingReq(Builder builder) {
        oid = builder.oid;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        public String oid;

        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
