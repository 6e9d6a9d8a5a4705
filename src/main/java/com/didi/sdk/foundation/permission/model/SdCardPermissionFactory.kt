/*
 * Creates a new SdCardPermission on every invoke, usable as a no-argument function.
 */
package com.didi.sdk.foundation.permission.model

internal object SdCardPermissionFactory : Function0<SdCardPermission> {
    override fun invoke(): SdCardPermission {
        return SdCardPermission()
    }
}
