/*
 * Invoking this object yields the DriverInfoService, obtained from getInstance() on each call
 * rather than held in a field.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.DriverInfoService

internal object DriverInfoServiceProvider : () -> DriverInfoService {
    override fun invoke(): DriverInfoService = getDriverInfoService()

    private fun getDriverInfoService(): DriverInfoService = DriverInfoService.getInstance()
}
