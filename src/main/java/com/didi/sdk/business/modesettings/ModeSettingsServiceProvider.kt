/*
 * Exposes ModeSettingsService as a no-argument function; each call goes to
 * ModeSettingsService.getInstance() without caching.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ModeSettingsService

internal object ModeSettingsServiceProvider : () -> ModeSettingsService {
    override fun invoke(): ModeSettingsService {
        return ModeSettingsService.getInstance()
    }
}
