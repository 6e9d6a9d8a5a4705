/*
 * Creates a new PhoneInfoPermission on every invoke, usable as a no-argument function.
 */
package com.didi.sdk.foundation.permission.model

internal object PhoneInfoPermissionFactory : Function0<PhoneInfoPermission> {
    override fun invoke(): PhoneInfoPermission {
        return PhoneInfoPermission()
    }
}
