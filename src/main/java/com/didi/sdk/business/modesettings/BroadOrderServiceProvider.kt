/*
 * Lets callers get a BroadOrderServiceDelegate by invoking this object, which passes each lookup
 * to getInstance().
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.broadorder.BroadOrderServiceDelegate

internal object BroadOrderServiceProvider : () -> BroadOrderServiceDelegate {
    override fun invoke(): BroadOrderServiceDelegate {
        return BroadOrderServiceDelegate.getInstance()
    }
}
