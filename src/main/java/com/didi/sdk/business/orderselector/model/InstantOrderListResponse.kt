/*
 * Gson maps the order list answer onto these classes through their @SerializedName keys. The top
 * level holds errno and data; data holds the orders, the banners, the optional disable and speed
 * notices, and the online status. A missing key leaves a field at its default, so an answer
 * without errno reads as errno 0.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.google.gson.annotations.SerializedName

/**
 * The order service's answer to an order list request; errno 0 is success.
 */
class InstantOrderListResponse {
    @SerializedName("errno")
    var errno: Int = 0

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("orders")
        var orders: List<InstantOrder>? = null

        @SerializedName("banners")
        var banners: List<OrderSelectorServiceProvider.CyborgDiversionInfo>? = null

        @SerializedName("disable_info")
        var disableInfo: OrderSelectorDisableInfo? = null

        @SerializedName("speed_intercept_info")
        var speedInterceptInfo: OrderSelectorSpeedInterceptInfo? = null

        /**
         * Uses the same title-and-content shape as the speed intercept notice.
         */
        @SerializedName("speed_unknown_info")
        var speedUnknownInfo: OrderSelectorSpeedInterceptInfo? = null

        @SerializedName("online_status")
        var onlineStatus: OnlineStateServiceProvider.SetOnlineStatusResponse? = null
    }
}

/**
 * An order in the instant order list.
 */
class InstantOrder {
    /**
     * Gson keeps the empty default when the key is missing, but an explicit JSON null is written
     * through reflection despite the non-null type.
     */
    @SerializedName("order_id")
    var orderId: String = ""

    @SerializedName("from_name")
    var fromName: String? = null

    @SerializedName("to_name")
    var toName: String? = null

    @SerializedName("price")
    var price: String? = null
}
