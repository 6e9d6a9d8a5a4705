package com.didi.sdk.business.api.serving.model;

import com.google.gson.annotations.SerializedName;

/**
 * The detail of an order the driver has got, as the grab answers it.
 */
public class OrderI {

    @SerializedName("order_id")
    public String orderId;

    /**
     * Whether the serving screen is to be shown again for this order when the app comes back.
     */
    public boolean isRecoverable;
}
