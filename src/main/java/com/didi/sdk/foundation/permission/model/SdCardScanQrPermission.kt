/*
 * Describes the storage permission as fixed values: the WRITE_EXTERNAL_STORAGE string,
 * SdCardPermission as its checker class, request code 5 and scene 1; it is compulsive but not
 * checked on page start.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The internal constructor allows instances to be created only within this module.
 */
class SdCardScanQrPermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getString(): String = Manifest.permission.WRITE_EXTERNAL_STORAGE

    override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java

    override fun getDesc(): String = "存储"

    override fun getRequestCode(): Int = 5

    override fun getScene(): Int = 1

    override fun checkOnPageStarted(): Boolean = false

    override fun isCompulsive(): Boolean = true

}
