/*
 * Function object whose invoke returns TTService.getInstance() afresh on each call.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.TTService

internal object TTServiceProvider : () -> TTService {
    override fun invoke(): TTService {
        return TTService.getInstance()
    }
}
