/*
 * Function object that, when invoked, asks the request manager for data, passing null.
 */
package com.didi.sdk.business.orderselector.view.instant_list

internal class RequestListener(private val manager: InstantOrderRequestManager) : () -> Unit {
    override fun invoke() {
        refreshRequest()
    }

    fun refreshRequest() {
        manager.requestData(null)
    }
}
