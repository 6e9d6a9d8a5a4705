/*
 * Acts as a function returning the WebService from getInstance() on every invocation.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.WebService

internal object WebServiceProvider : () -> WebService {
    override fun invoke(): WebService = getWebService()

    private fun getWebService(): WebService = WebService.getInstance()
}
