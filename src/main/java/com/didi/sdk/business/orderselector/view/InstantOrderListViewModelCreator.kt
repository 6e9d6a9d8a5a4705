/*
 * Plugs the instant order list into OrderSelectorViewModelFactory by fetching its view model from
 * the owner's ViewModelStore.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

class InstantOrderListViewModelCreator : OrderSelectorViewModelFactory.Creator {
    override fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ViewModelCreator {

        // This compiles because InstantOrderListViewModel is an
        // OrderSelectorActivity.ViewModelCreator.
        return createViewModel(owner)
    }

    fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
        // Repeated calls with the same owner return the same stored instance.
        return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
    }
}
