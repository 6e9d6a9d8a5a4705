/*
 * Returns the RequestEnvService on invocation; the internal getter also lets module code fetch it
 * directly through getInstance().
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.RequestEnvService

internal object RequestEnvServiceProvider : () -> RequestEnvService {
    override fun invoke(): RequestEnvService = getRequestEnvService()

    internal fun getRequestEnvService(): RequestEnvService = RequestEnvService.getInstance()
}
