/*
 * Wraps LogService as a function; each invoke calls getInstance() again, caching nothing.
 */
package com.didi.sdk.foundation.net

import com.didi.sdk.business.api.LogService

internal object LogServiceProvider : () -> LogService {

    override operator fun invoke(): LogService = LogService.getInstance()

}
