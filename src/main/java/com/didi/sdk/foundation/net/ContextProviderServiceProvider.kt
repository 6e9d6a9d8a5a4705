/*
 * Wraps ContextProviderService as a function; each invoke calls getInstance() again, caching
 * nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.ContextProviderService

internal object ContextProviderServiceProvider : () -> ContextProviderService {

    override operator fun invoke(): ContextProviderService = ContextProviderService.getInstance()

}
