/*
 * Describes the location permission with constant values except the manifest string, which depends
 * on the running Android version; it uses LocationPermission as checker, request code 2 and scene
 * 3, and is compulsive and checked on page start.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build

import com.didi.sdk.business.api.PermissionServiceProvider

class LocationOrderServingPermission internal constructor() : PermissionServiceProvider.Permission {
    override fun isCompulsive(): Boolean = true
    /**
     * SDK_INT 29 (Q) or higher yields ACCESS_BACKGROUND_LOCATION, while 28 or lower yields
     * ACCESS_FINE_LOCATION.
     */
    override fun getString(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Manifest.permission.ACCESS_BACKGROUND_LOCATION else Manifest.permission.ACCESS_FINE_LOCATION

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun getDesc(): String = "定位"

    override fun getRequestCode(): Int = 2

    override fun getScene(): Int = 3

    override fun checkOnPageStarted(): Boolean {
        return true
    }
}
