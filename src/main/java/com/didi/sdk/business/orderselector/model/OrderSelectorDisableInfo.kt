/*
 * Gson model of the notice that blocks taking orders. It is filled from the keys named by
 * @SerializedName, and advantageInfo nests a title plus a list of items, each with a title and an
 * image URL.
 */
package com.didi.sdk.business.orderselector.model

import com.google.gson.annotations.SerializedName

/**
 * Why the driver may not take orders from the selector now, and for how long.
 */
class OrderSelectorDisableInfo {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("content")
    var content: String? = null

    /**
     * Stays 0 when the key is absent from the answer.
     */
    @SerializedName("count_down")
    var countDown: Long = 0

    @SerializedName("advantage_info")
    var advantageInfo: AdvantageInfo? = null

    class AdvantageInfo {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("items")
        var items: List<Item>? = null

        class Item {
            @SerializedName("title")
            var title: String? = null

            @SerializedName("image_url")
            var imageUrl: String? = null
        }
    }
}
