/*
 * Invoking this object yields the ToggleService, fetched from getInstance() anew on each call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ToggleService

internal object ToggleServiceProvider : () -> ToggleService {
    override fun invoke(): ToggleService = getToggleService()

    private fun getToggleService(): ToggleService = ToggleService.getInstance()
}
