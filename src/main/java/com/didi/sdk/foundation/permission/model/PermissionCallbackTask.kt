/*
 * Defers reporting a denial: when run, it tells the callback, if one was given, that the stored
 * permission was denied.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionCallbackTask(private val callback: PermissionServiceProvider.PermissionCallback?, private val permission: PermissionServiceProvider.Permission) : Runnable {
    override fun run() {
        callback?.onPermissionDenied(permission)
    }
}
