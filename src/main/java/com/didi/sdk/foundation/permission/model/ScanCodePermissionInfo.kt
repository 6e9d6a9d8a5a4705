package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The camera for scanning a code: scene SCENE_SCAN_CODE, request code 3 like the other camera infos.
 */
class ScanCodePermissionInfo : PermissionServiceProvider.Permission {
    override fun getString(): String = Manifest.permission.CAMERA

    override fun getDesc(): String = "相机"

    override fun getScene(): Int = CameraPermission.SCENE_SCAN_CODE

    override fun getRequestCode(): Int = 3

    override fun isCompulsive(): Boolean = false

    override fun getCheckerClz(): Class<CameraPermission> = CameraPermission::class.java

    override fun checkOnPageStarted(): Boolean = false
}
