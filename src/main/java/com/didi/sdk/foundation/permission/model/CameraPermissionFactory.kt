/*
 * Creates a new CameraPermission on every invoke, usable as a no-argument function.
 */
package com.didi.sdk.foundation.permission.model

internal object CameraPermissionFactory : Function0<CameraPermission> {
    override fun invoke(): CameraPermission {
        return CameraPermission()
    }
}
