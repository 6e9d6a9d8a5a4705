/*
 * Describes the microphone permission to the permission service: it names RECORD_AUDIO, the
 * RecordPermission checker class, request code 4 and the SCENE_START_OFF scene, and marks it as
 * compulsive and checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class RecordAudioPermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getCheckerClz(): Class<RecordPermission> {
        return RecordPermission::class.java;
    }

    override fun getDesc(): String {
        return "麦克风"
    }
    override fun checkOnPageStarted(): Boolean {
        return true;
    }

    override fun getRequestCode(): Int {
        return 4
    }

    override fun getString(): String {
        return Manifest.permission.RECORD_AUDIO;
    }

    override fun getScene(): Int {
        return RecordPermission.SCENE_START_OFF
    }

    override fun isCompulsive(): Boolean {
        return true
    }
}
