package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType

/**
 * Builds each tab's fragment through the creator registered for its type.
 */
class OrderSelectorFragmentFactory {

    interface Creator {
        fun create(): Fragment
    }

    private val creators = mapOf<OrderTabType, Creator>(OrderTabType.HH_SELECTOR to OrderSelectorFragmentCreator())

    /**
     * Null for a tab that has no creator.
     */
    fun create(type: OrderTabType): Fragment? = creators[type]?.create()
}
