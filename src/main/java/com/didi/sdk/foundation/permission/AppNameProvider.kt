/*
 * Exposes the app name from AppInfoService as a function object, read afresh on each invocation.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object AppNameProvider : () -> String {

    override fun invoke(): String {
        return getAppName()
    }

    private fun getAppName(): String {
        return AppInfoService.getInstance().appName
    }

}
