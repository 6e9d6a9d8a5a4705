/*
 * Describes the camera permission checked by CameraPermission: the CAMERA manifest permission, a
 * display label, scene 0, request code 3, compulsive, and not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class CameraPermissionInfo : PermissionServiceProvider.Permission {
    override fun getString(): String = Manifest.permission.CAMERA

    override fun getDesc(): String = "相机"

    override fun getScene(): Int = 0

    override fun getRequestCode(): Int = 3

    override fun isCompulsive(): Boolean = true

    override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java

    override fun checkOnPageStarted(): Boolean = false
}
