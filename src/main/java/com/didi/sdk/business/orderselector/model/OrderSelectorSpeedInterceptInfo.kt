package com.didi.sdk.business.orderselector.model

import com.google.gson.annotations.SerializedName

/**
 * Why the selector stops the driver for the vehicle's speed.
 */
class OrderSelectorSpeedInterceptInfo {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null
}
