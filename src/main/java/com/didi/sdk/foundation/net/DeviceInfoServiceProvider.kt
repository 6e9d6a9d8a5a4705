/*
 * Wraps DeviceInfoService as a function; each invoke calls getInstance() again, caching nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.DeviceInfoService

internal object DeviceInfoServiceProvider : () -> DeviceInfoService {

    override operator fun invoke(): DeviceInfoService = DeviceInfoService.getInstance()

}
