/*
 * Routes disable-info LiveData changes to the fragment: a non-null value is shown, and null tells
 * the fragment the info was cleared.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

internal class DisableInfoObserver(private val fragment: TimeFenceInterceptFragment): Observer<OrderSelectorDisableInfo?> {

    override fun onChanged(disableInfo: OrderSelectorDisableInfo?) {
        applyDisableInfo(disableInfo)
    }

    /**
     * Can also be called directly with a current value, taking the same path as onChanged.
     */
    fun applyDisableInfo(disableInfo: OrderSelectorDisableInfo?) {
        if (null != disableInfo) {
            fragment.showDisableInfo(disableInfo)
        } else {
            fragment.onDisableInfoCleared()
        }
    }
}
