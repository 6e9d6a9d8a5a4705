/*
 * Implements the order selector service that the ServiceProvider annotation registers. Opening the
 * selector packs the text and both order counts into a SelectorData, stores it, then launches the
 * selector page with it. getSelectorData returns that stored value, or null before the first open.
 */
package com.didi.sdk.business.orderselector

import android.content.Context
import com.didi.sdk.business.api.OrderSelector
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The order selector module's service: opens the selector page and keeps the values it was last opened with.
 */
@ServiceProvider(value = [OrderSelectorServiceProvider::class])
class OrderSelectorServiceProviderImpl : OrderSelectorServiceProvider {

    private var selectorData: OrderSelector.SelectorData? = null

    override fun getSelectorData(): OrderSelector.SelectorData? = selectorData

    override fun openOrderSelector(
        type: Int, ctx: Context, text: String?,
        selectedOrders: String, totalOrders: String, imageUrl: String
    ) {
        val data = OrderSelector.SelectorData(text, selectedOrders, totalOrders)
        // The value is stored before the page is launched, so anything the page calls during
        // startup already sees the new data.
        selectorData = data
        OrderSelectorActivity.start(ctx, data)
    }
}
