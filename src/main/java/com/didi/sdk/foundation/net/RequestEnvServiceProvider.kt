/*
 * Wraps RequestEnvService as a function; each invoke calls getInstance() again, caching nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.RequestEnvService

internal object RequestEnvServiceProvider : () -> RequestEnvService {

    override operator fun invoke(): RequestEnvService = RequestEnvService.getInstance()

}
