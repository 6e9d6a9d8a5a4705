package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import java.lang.ref.WeakReference

class ShowRequestDescRunnable(
    val checker: LocationPermission,
    val activityRef: WeakReference<FragmentActivity>,
    val requestCode: Int,
    val desc: PermissionServiceProvider.Permission
): Runnable {
    /**
     * Shows nothing by itself. It runs a location permission check and passes itself to
     * PermissionCheckRunnable for the follow-up; a collected activity runs nothing.
     */
    override fun run() {
        val activity = activityRef.get() ?: return
        LocationService.getInstance().checkPermission(
            activity,
            PermissionCheckRunnable(this)
        )
    }
}
