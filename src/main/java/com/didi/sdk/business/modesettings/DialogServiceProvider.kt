/*
 * Returns DialogService.getInstance() whenever this function object is invoked, and holds no state
 * itself.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.DialogService

internal object DialogServiceProvider : () -> DialogService {
    override fun invoke(): DialogService {
        return DialogService.getInstance()
    }
}
