/*
 * Wraps a caller's callback so that each grant or denial first clears the model's dialogs for the
 * activity. The model's handler then decides what reaches the callback. The callback may be null
 * and is passed to the handler unchanged.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

class PermissionCallbackWrapper(
    private val model: AbsPermission,
    private val activity: FragmentActivity,
    private val callback: PermissionServiceProvider.RequestCallback?
) : PermissionServiceProvider.RequestCallback {

    override fun onPermissionGranted(permission: PermissionServiceProvider.Permission) {
        model.clearRelatedDialog(activity)
        model.handlePermissionGranted(activity, callback, permission)
    }

    override fun onPermissionDenied(permission: PermissionServiceProvider.Permission) {
        model.clearRelatedDialog(activity)
        model.handlePermissionDenied(activity, callback, permission)
    }
}
