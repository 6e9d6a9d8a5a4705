/*
 * Invoking this stateless object yields whatever LocationService.getInstance() returns at that
 * moment.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LocationService

internal object LocationServiceProvider : () -> LocationService {
    override fun invoke(): LocationService {
        return LocationService.getInstance()
    }
}
