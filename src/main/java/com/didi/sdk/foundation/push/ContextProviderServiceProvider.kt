/*
 * Exposes the ContextProviderService as a zero-argument function whose every invocation delegates
 * to ContextProviderService.getInstance() without caching.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ContextProviderService

internal object ContextProviderServiceProvider : () -> ContextProviderService {
    override fun invoke(): ContextProviderService = getContextProviderService()

    private fun getContextProviderService(): ContextProviderService =
        ContextProviderService.getInstance()
}
