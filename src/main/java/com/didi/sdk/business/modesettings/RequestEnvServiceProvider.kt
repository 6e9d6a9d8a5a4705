/*
 * Stateless supplier that passes each invocation to RequestEnvService.getInstance() and returns
 * that result unchanged.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.RequestEnvService

internal object RequestEnvServiceProvider : () -> RequestEnvService {
    override fun invoke(): RequestEnvService {
        return RequestEnvService.getInstance()
    }
}
