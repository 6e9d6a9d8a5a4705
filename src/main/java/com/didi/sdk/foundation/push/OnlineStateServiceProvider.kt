/*
 * Acts as a zero-argument function returning the OnlineStateService, looked up through
 * getInstance() on each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.OnlineStateService

internal object OnlineStateServiceProvider : () -> OnlineStateService {
    override fun invoke(): OnlineStateService = getOnlineStateService()

    private fun getOnlineStateService(): OnlineStateService = OnlineStateService.getInstance()
}
