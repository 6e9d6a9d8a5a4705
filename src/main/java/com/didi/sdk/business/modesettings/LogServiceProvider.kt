/*
 * Supplies LogService by calling LogService.getInstance() each time the function is invoked.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LogService

internal object LogServiceProvider : () -> LogService {
    override fun invoke(): LogService {
        return LogService.getInstance()
    }
}
