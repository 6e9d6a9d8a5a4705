/*
 * Describes the location permission checked by LocationPermission: optional, scene 1, request code
 * 2, and checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionInfo : PermissionServiceProvider.Permission {
    override fun getString(): String {
        // The API level picks the permission. Below Q (29), for example on 28, this yields
        // ACCESS_FINE_LOCATION, and on 29 and up it yields ACCESS_BACKGROUND_LOCATION.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) Manifest.permission.ACCESS_FINE_LOCATION
        else Manifest.permission.ACCESS_BACKGROUND_LOCATION
    }

    override fun getDesc(): String = "定位"

    override fun getScene(): Int = 1

    override fun getRequestCode(): Int = 2

    override fun isCompulsive(): Boolean = false

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun checkOnPageStarted(): Boolean = true
}
