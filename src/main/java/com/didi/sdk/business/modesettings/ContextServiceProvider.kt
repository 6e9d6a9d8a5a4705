/*
 * Supplies ContextProviderService through a no-argument function, passing every invocation
 * straight to its getInstance() method.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ContextProviderService

internal object ContextServiceProvider : () -> ContextProviderService {
    override fun invoke(): ContextProviderService {
        return ContextProviderService.getInstance()
    }
}
