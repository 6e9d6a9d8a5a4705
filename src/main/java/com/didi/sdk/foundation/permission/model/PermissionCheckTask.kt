/*
 * Defers a permission check: when run, it passes the stored activity, permission and callback to
 * the SdCardPermission host's checkPermission, so the check can be posted or queued as a Runnable.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionCheckTask(
    private val host: SdCardPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.PermissionCallback
) : Runnable {

    override fun run() {
        host.checkPermission(activity, permission,callback)
    }
}
