/*
 * Wraps AppInfoService.getInstance() as a function object that looks it up on each call.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.AppInfoService

internal object AppInfoServiceProvider : () -> AppInfoService {
    override fun invoke(): AppInfoService {
        return AppInfoService.getInstance()
    }
}
