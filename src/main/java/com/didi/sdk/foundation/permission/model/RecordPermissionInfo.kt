/*
 * Describes the microphone permission: RECORD_AUDIO, a display label, the scene
 * RecordPermission.SCENE_TRIP_RECORD, request code 4, compulsive, checked by RecordPermission and
 * not when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordPermissionInfo : PermissionServiceProvider.Permission {
    override fun getString(): String = Manifest.permission.RECORD_AUDIO

    override fun getDesc(): String = "麦克风"

    override fun getScene(): Int = RecordPermission.SCENE_TRIP_RECORD

    override fun getRequestCode(): Int = 4

    override fun isCompulsive(): Boolean = true

    override fun getCheckerClz(): Class<RecordPermission> = RecordPermission::class.java

    override fun checkOnPageStarted(): Boolean = false
}
