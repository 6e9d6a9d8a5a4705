/*
 * Reads the location switch state from LocationService on the calling thread, then reports it on
 * the UI thread to the callback, passing along the permission the task was built with.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LocationServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils

internal class LocationSwitchQueryTask(private val callback: LocationPermission.Callback, private val permission: PermissionServiceProvider.Permission) : Function0<Unit> {
    override fun invoke() {
        queryLocationSwitch()
    }

    private fun queryLocationSwitch() {
        val service = LocationService.getInstance()
        // Read before switching threads, so only the callback dispatch runs on the UI thread.
        val state = service.getSwitchState()
        ThreadUtils.runOnUiThread {
            // Any state other than off, on or not supported is reported as unknown.
            when (state) {
                LocationServiceProvider.SWITCH_OFF -> callback.onLocationOff(permission)
                LocationServiceProvider.SWITCH_ON -> callback.onLocationOn(permission)
                LocationServiceProvider.SWITCH_NOT_SUPPORTED -> callback.onLocationNotSupported(permission)
                else -> callback.onLocationUnknown(permission)
            }
        }
    }
}
