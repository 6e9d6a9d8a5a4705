/*
 * Static helpers for broad orders: showing one wakes the display and opens the broad-order screen,
 * and a pull response has its missing fields filled from its embedded order.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.ActivityService
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.foundation.tools.DisplayTools

class FlavorBroadOrderManager {
    companion object {
        @JvmStatic
         fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
            DisplayTools.getInstance().dispatch(DisplayTools.WAKE_UP)
            ActivityService.getInstance()
                .showBroadOrder(ContextProviderService.getInstance().context)
        }

        @JvmStatic
         fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        @JvmStatic
         fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // An end-off scene of zero or less counts as unset and is copied from the order; for
            // example, a response value of 0 with an order value of 5 becomes 5, while a positive
            // value is kept.
            if (response.mEndOffScene <= 0 && response.mBroadOrder != null) {
                response.mEndOffScene = response.mBroadOrder!!.mEndOffScene
            }
            // Intercept page info is copied only when the response lacks its own, and the same
            // response object is returned.
            if (response.mInterceptPageInfo == null && response.mBroadOrder != null) {
                response.mInterceptPageInfo = response.mBroadOrder!!.mInterceptPageInfo
            }
            return response
        }
    }

}
