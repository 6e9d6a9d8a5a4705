/*
 * Acts as a function that yields the AppStateService, asking getInstance() anew on each
 * invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppStateService

internal object AppStateServiceProvider : () -> AppStateService {
    override fun invoke(): AppStateService = getAppStateService()

    private fun getAppStateService(): AppStateService = AppStateService.getInstance()
}
