package com.didi.sdk.business.api.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * The detail of an order the driver has got, as the grab answers it.
 */
public class OrderI {

    @SerializedName("order_id")
    public String orderId;
}
