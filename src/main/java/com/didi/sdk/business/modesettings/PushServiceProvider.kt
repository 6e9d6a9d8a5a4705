/*
 * Returns PushService.getInstance() on every invoke, giving access to PushService through a
 * function type.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.push.PushService

internal object PushServiceProvider : () -> PushService {
    override fun invoke(): PushService {
        return PushService.getInstance()
    }
}
