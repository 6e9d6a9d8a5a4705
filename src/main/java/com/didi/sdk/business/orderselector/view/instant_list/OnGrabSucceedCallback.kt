package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.serving.GoServingProcessor
import com.didi.sdk.business.api.serving.model.OrderI

/**
 * Success and failure are handled the same way: both call onOrderGrabbed with the manager's view
 * model.
 */
class OnGrabSucceedCallback(private val requestManager: RequestManager) : GoServingProcessor.OrderProcessToServingCallback {

    override fun onGetOrderDetail(orderI: OrderI?) {
        InstantOrderListViewModel.onOrderGrabbed(requestManager.viewModel)
    }

    override fun onFail() {
        InstantOrderListViewModel.onOrderGrabbed(requestManager.viewModel)
    }
}
