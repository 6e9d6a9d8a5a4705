/*
 * Creates a new LocationPermission on every invoke, usable as a no-argument function.
 */
package com.didi.sdk.foundation.permission.model

internal object LocationPermissionFactory : Function0<LocationPermission> {
    override fun invoke(): LocationPermission {
        return LocationPermission()
    }
}
