/*
 * Wraps DriverInfoService as a function; each invoke calls getInstance() again, caching nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.DriverInfoService

internal object DriverInfoServiceProvider : () -> DriverInfoService {

    override operator fun invoke(): DriverInfoService = DriverInfoService.getInstance()

}
