package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.serving.GoServingProcessor
import com.didi.sdk.business.api.serving.model.OrderI

/**
 * Success and failure are handled the same way: both call onOrderGrabbed with the outer view
 * model.
 */
class OnGrabSucceedCallback(private val outer: RequestManager) : GoServingProcessor.OrderProcessToServingCallback {

    override fun onGetOrderDetail(orderI: OrderI?) {
        InstantOrderListViewModel.onOrderGrabbed(outer.viewModel)
    }

    override fun onFail() {
        InstantOrderListViewModel.onOrderGrabbed(outer.viewModel)
    }
}
