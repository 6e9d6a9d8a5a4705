/*
 * Creates a new RecordPermission on every invoke, usable as a no-argument function.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionFactory : Function0<RecordPermission> {
    override fun invoke(): RecordPermission {
        return RecordPermission()
    }
}
