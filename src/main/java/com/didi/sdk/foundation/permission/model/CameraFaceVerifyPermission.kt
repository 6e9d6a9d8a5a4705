/*
 * Describes the camera permission as fixed values: the CAMERA manifest string, CameraPermission as
 * its checker class, request code 3 and scene 1, neither compulsive nor checked on page start.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The internal constructor allows instances to be created only within this module.
 */
class CameraFaceVerifyPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String = Manifest.permission.CAMERA

    override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java

    override fun getDesc(): String = "相机"

    override fun getRequestCode(): Int = 3

    override fun getScene(): Int = 1

    override fun checkOnPageStarted(): Boolean = false

    override fun isCompulsive(): Boolean = false

}
