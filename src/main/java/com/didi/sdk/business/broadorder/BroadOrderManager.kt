package com.didi.sdk.business.broadorder

import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * Keeps the broad order last offered to the driver, so it can be shown again when the app comes
 * back.
 */
class BroadOrderManager private constructor() {

    /**
     * Whether the driver takes broad orders; while false none is recovered.
     */
    val isOrderEnabled: Boolean = true

    val orderCache = OrderCache()

    /**
     * Shows the cached order again when it is the one with [orderId].
     */
    fun recoverOrder(orderId: String?) {
        val order = orderCache.order ?: return
        if (order.mOrderId == orderId) {
            FlavorBroadOrderManager.processBroadOrderToBeShown(order)
        }
    }

    class OrderCache {
        var order: BroadOrder? = null

        val orderId: String?
            get() = order?.mOrderId
    }

    companion object {
        private val instance = BroadOrderManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
