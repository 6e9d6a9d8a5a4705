package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider

class ShowRequestDescRunnable(
    val locationPermission: LocationPermission,
    val activity: FragmentActivity,
    val requestCode: Int,
    val permission: PermissionServiceProvider.Permission
): Runnable {
    /**
     * Shows nothing by itself. It runs a location permission check and passes itself to
     * PermissionCheckRunnable for the follow-up.
     */
    override fun run() {
        LocationService.getInstance().checkPermission(
            activity,
            PermissionCheckRunnable(this)
        )
    }
}
