/*
 * Describes a fine-location permission request whose check is delegated to the LocationPermission
 * class, with fixed scene 1 and request code 0.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class LocationHomePagePermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    /**
     * Every getter returns a constant, so all instances describe the same non-compulsive request.
     */
    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getScene(): Int {
        return 1
    }

    override fun getString(): String {
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getRequestCode(): Int {
        return 0
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
