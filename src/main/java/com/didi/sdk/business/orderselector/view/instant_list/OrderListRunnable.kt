/*
 * Runs the wrapper's action, then asks its refresher to refresh from the wrapper's source.
 */
package com.didi.sdk.business.orderselector.view.instant_list

internal class OrderListRunnable(private val wrapper: InstantOrderRequestManager.Wrapper): Runnable {

    override fun run() {
        wrapper.action()
        wrapper.refresher.refresh(wrapper.source)
    }
}
