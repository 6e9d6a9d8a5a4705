/*
 * Describes the audio-record permission: not compulsive, checked by RecordPermission, under scene
 * RecordPermission.SCENE_JS_CALL, with request code 4.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

class RecordPermissionItem internal constructor() : Permission {
    override fun getCheckerClz(): Class<*> {
        return RecordPermission::class.java
    }

    override fun getScene(): Int {
        return RecordPermission.SCENE_JS_CALL
    }

    override fun getString(): String {
        return Manifest.permission.RECORD_AUDIO
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getDesc(): String {
        return "麦克风"
    }

    override fun getRequestCode(): Int {
        return 4
    }

    /**
     * Of the three permission items, only this one returns true, so it is the one flagged for
     * checking when a page starts.
     */
    override fun checkOnPageStarted(): Boolean {
        return true
    }
}
