/*
 * Supplies the LocationService as a function, delegating every invocation to getInstance() with no
 * caching.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.LocationService

internal object LocationServiceProvider : () -> LocationService {
    override fun invoke(): LocationService = getLocationService()

    private fun getLocationService(): LocationService = LocationService.getInstance()
}
