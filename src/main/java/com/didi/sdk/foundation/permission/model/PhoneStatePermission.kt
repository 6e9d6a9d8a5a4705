/*
 * Describes the phone-state permission to the permission service: it names READ_PHONE_STATE, the
 * PhoneInfoPermission checker class, request code 6 and scene 0, and marks it as neither
 * compulsive nor checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class PhoneStatePermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getCheckerClz(): Class<PhoneInfoPermission> {
        return PhoneInfoPermission::class.java;
    }

    override fun getDesc(): String {
        return "读取设备信息"
    }

    override fun checkOnPageStarted(): Boolean {
      return false
    }

    override fun getRequestCode(): Int {
        return 6
    }

    override fun getString(): String {
        return Manifest.permission.READ_PHONE_STATE
    }

    override fun getScene(): Int {
        return 0
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
