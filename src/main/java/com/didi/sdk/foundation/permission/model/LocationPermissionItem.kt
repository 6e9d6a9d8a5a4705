/*
 * Describes fine location for the permission service: not compulsive, checked by
 * LocationPermission, with scene 2 and request code 1.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

class LocationPermissionItem internal constructor() : Permission {
    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getCheckerClz(): Class<*> {
        return LocationPermission::class.java
    }

    override fun getScene(): Int {
        return 2
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getString(): String {
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    /**
     * Returns false, so location is not flagged for checking when a page starts; of the three
     * permission items, only the record item returns true.
     */
    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getRequestCode(): Int {
        return 1
    }
}
