/*
 * Reacts to the app's foreground state. On state 1 it waits one second, then resends a recoverable
 * serving order if there is one, or otherwise recovers the broad order. A ServingManager order
 * that is recoverable and has no flag set wins and ends the task early. Otherwise a broad order is
 * recovered only when ordering is enabled and the context activity is not in the foreground. Any
 * other state is only logged.
 */
package com.didi.sdk.business.broadorder

import android.app.Activity
import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.LogService
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.tools.utils.ThreadUtils

class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {



    override fun onForegroundStateChanged(state: Int) {
        if (state == 1){
            LogService.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
            ThreadUtils.postDelayed({
                ServingManager.getInstance().apply {
                    val order = this.orderCache.order
                    if (order != null && order.isRecoverable && !isFlagSet) {
                        orderSender.send(order.orderId)
                        // Leaves only the delayed lambda, so the broad-order recovery below is
                        // skipped for this run.
                        return@postDelayed
                    }
                }
                BroadOrderManager.getInstance().apply {
                    if (isOrderEnabled) {
                        ActivityService.getInstance().run{
                            if (!isInForeground(ContextProviderService.getInstance().context as Activity)) {
                                recoverOrder(orderCache.orderId)
                            }
                        }
                    }
                }
            }, 1000L)
        } else {
            LogService.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
        }

    }

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }
}
