/*
 * Runnable that passes the given permission to a nullable Callback when run; with a null callback
 * it does nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider.Callback
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

private class PermissionCallbackAltTask internal constructor(private val callback: Callback?, private val permission: Permission) : Runnable {
    override fun run() {
        if (callback != null) {
            callback.onResult(permission)
        }
    }

}
