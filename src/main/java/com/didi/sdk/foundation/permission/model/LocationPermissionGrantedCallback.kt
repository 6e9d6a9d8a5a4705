/*
 * Passes the result of a location switch-state check back into LocationPermission. It reuses the
 * activity and callback captured at construction. When the switch is on, it grants and reports.
 * Each other state goes to handleSwitchState with its own code: 0 for off, 1 for GPS only, 2 for
 * network only.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class LocationPermissionGrantedCallback(
    private val locationPermission: LocationPermission,
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val activity: FragmentActivity
) : LocationPermission.SwitchStateCheckCallback {

    /**
     * The caller's callback learns of the grant before the switch-on state is reported.
     */
    override fun onSwitchOn(permission: PermissionServiceProvider.Permission) {
        callback?.onGranted(permission)
        locationPermission.reportSwitchOn(permission)
    }

    override fun onSwitchOff(permission: PermissionServiceProvider.Permission) {
        locationPermission.handleSwitchState(activity, callback, permission, 0)
    }

    override fun onGpsOnly(permission: PermissionServiceProvider.Permission) {
        locationPermission.handleSwitchState(activity, callback, permission, 1)
    }

    override fun onNetworkOnly(permission: PermissionServiceProvider.Permission) {
        locationPermission.handleSwitchState(activity, callback, permission, 2)
    }
}
