package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * Builds each tab's view model through the creator registered for its type.
 */
class OrderSelectorViewModelFactory {

    interface Creator {
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelCreator
    }

    private val creators = mapOf<OrderTabType, Creator>(OrderTabType.HH_SELECTOR to InstantOrderListViewModelCreator())

    /**
     * Null for a tab that has no creator.
     */
    fun create(type: OrderTabType, owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelCreator? =
        creators[type]?.create(owner)
}
