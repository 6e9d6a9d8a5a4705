/*
 * Exposes ActivityService.getInstance() as a no-argument function, calling it afresh on every
 * invoke.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ActivityService

internal object ActivityServiceProvider : () -> ActivityService {
    override fun invoke(): ActivityService {
        return ActivityService.getInstance()
    }
}
