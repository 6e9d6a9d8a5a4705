/*
 * Supplies ToastService by forwarding each invoke directly to ToastService.getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.ToastService

internal object ToastServiceProvider : () -> ToastService {
    override fun invoke(): ToastService {
        return ToastService.getInstance()
    }
}
