/*
 * Calling this object returns the ConfigService from getInstance(), with no stored copy kept here.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ConfigService

internal object ConfigServiceProvider : () -> ConfigService {
    override fun invoke(): ConfigService = getConfigService()

    private fun getConfigService(): ConfigService = ConfigService.getInstance()
}
