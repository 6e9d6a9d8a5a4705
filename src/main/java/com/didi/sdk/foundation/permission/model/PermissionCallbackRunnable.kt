/*
 * Runnable that passes its permission to callback.onResult when run; a null callback makes it a
 * no-op.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider.Callback
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

private class PermissionCallbackRunnable(callback: Callback?, permission: Permission) : Runnable {
    private val callback: Callback?
    private val permission: Permission
    override fun run() {
        if (callback != null) {
            callback.onResult(permission)
        }
    }

    /**
     * Sets the two vals, declared without initializers, from the constructor arguments.
     */
    init {
        this.callback = callback
        this.permission = permission
    }
}
