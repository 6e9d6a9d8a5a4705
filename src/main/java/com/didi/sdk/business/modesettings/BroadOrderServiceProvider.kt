package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.broadorder.BroadOrderService

/**
 * Passed as a function; the lookup runs only when invoked.
 */
internal object BroadOrderServiceProvider : () -> BroadOrderService {
    override fun invoke(): BroadOrderService {
        return BroadOrderService.getInstance()
    }
}
