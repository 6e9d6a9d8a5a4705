/*
 * Invoking this object returns the AppInfoService, looked up through getInstance() each time, with
 * nothing cached.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfoService

internal object AppInfoServiceProvider : () -> AppInfoService {
    override fun invoke(): AppInfoService = getAppInfoService()

    private fun getAppInfoService(): AppInfoService = AppInfoService.getInstance()
}
