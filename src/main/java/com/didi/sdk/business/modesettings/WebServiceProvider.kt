/*
 * Function object yielding WebService.getInstance() on each invoke, with no caching of its own.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.WebService

internal object WebServiceProvider : () -> WebService {
    override fun invoke(): WebService {
        return WebService.getInstance()
    }
}
