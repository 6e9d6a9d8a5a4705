/*
 * Stand-in for the push SDK's envelope message (outside code, not served): a Wire 1.x message of a type and its
 * payload bytes. The push channel stand-in keeps what is sent in this form, and an app push message carries its
 * payload in it.
 */
package com.didi.sdk.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class BinaryMsg extends Message {
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer type;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString payload;

    private BinaryMsg(Builder builder) {
        type = builder.type;
        payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<BinaryMsg> {
        public Integer type;
        public ByteString payload;

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public BinaryMsg build() {
            return new BinaryMsg(this);
        }
    }
}
