/*
 * Supplies the order selector's tab list: a new single-item list holding only HH_SELECTOR,
 * reachable without an instance.
 */
package com.didi.sdk.business.orderselector

import com.didi.sdk.business.orderselector.constants.OrderTabType

internal class FlavorConfig {
    companion object {

        fun getTabs(): List<OrderTabType> {
            return listOf(OrderTabType.HH_SELECTOR)
        }
    }
}
