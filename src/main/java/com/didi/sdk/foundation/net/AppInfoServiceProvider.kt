/*
 * Wraps AppInfoService as a function; each invoke calls getInstance() again, caching nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.AppInfoService

internal object AppInfoServiceProvider : () -> AppInfoService {

    override operator fun invoke(): AppInfoService = AppInfoService.getInstance()

}
