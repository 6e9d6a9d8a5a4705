/*
 * Runs after a recording permission is granted. It notifies the optional callback, then clears the
 * dialog stored for the permission through RecordPermission.clearRelatedDialog.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionGrantedTask(private val recordPermission: RecordPermission, private val callback: PermissionServiceProvider.RequestCallback?, private val permission: PermissionServiceProvider.Permission) : Function0<Unit> {
    override fun invoke() {
        runGrantedAction()
    }

    private fun runGrantedAction() {
        callback?.onGranted(permission)
        // Unlike the denied task, the clearing here comes after the callback.
        recordPermission.clearRelatedDialog(permission)
    }
}
