/*
 * Calling this object returns the OrderServingService from the serving package, fetched through
 * getInstance() each time it is invoked.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.serving.OrderServingService

internal object OrderServingServiceProvider : () -> OrderServingService {
    override fun invoke(): OrderServingService = getOrderServingService()

    private fun getOrderServingService(): OrderServingService = OrderServingService.getInstance()
}
