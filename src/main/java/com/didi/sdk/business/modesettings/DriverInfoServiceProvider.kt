/*
 * Acts as a lazy supplier: each invoke fetches DriverInfoService through its getInstance() method.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.DriverInfoService

internal object DriverInfoServiceProvider : () -> DriverInfoService {
    override fun invoke(): DriverInfoService {
        return DriverInfoService.getInstance()
    }
}
