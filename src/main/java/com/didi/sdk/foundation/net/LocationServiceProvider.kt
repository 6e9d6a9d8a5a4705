/*
 * Wraps LocationService as a function; each invoke calls getInstance() again, caching nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LocationService

internal object LocationServiceProvider : () -> LocationService {

    override operator fun invoke(): LocationService = LocationService.getInstance()

}
