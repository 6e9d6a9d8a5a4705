package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LogService

/**
 * The mode-settings pages' log, through LogService.
 */
object ModeSettingsLog {

    @JvmStatic
    fun e(msg: String?) {
        LogService.getInstance().error(msg, null)
    }
}
