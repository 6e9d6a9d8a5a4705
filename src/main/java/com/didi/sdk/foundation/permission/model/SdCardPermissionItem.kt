/*
 * Describes the external-storage write permission: not compulsive, checked by SdCardPermission,
 * with scene 0 and request code 5.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

class SdCardPermissionItem internal constructor() : Permission {
    override fun getCheckerClz(): Class<*> {
        return SdCardPermission::class.java
    }

    override fun getScene(): Int {
        return 0
    }

    override fun getString(): String {
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    override fun getDesc(): String {
        return "存储"
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getRequestCode(): Int {
        return 5
    }

    /**
     * Returns false, so storage is not among the items flagged for checking when a page starts.
     */
    override fun checkOnPageStarted(): Boolean {
        return false
    }
}
