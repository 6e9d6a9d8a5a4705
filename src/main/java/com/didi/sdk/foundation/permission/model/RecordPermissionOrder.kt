/*
 * Describes the microphone (RECORD_AUDIO) permission for the listening-order scene, with request
 * code 4. It names RecordPermission as its checker. It is checked when a page starts and is not
 * compulsive.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionOrder : PermissionServiceProvider.Permission {
  override fun getString(): String {
    return Manifest.permission.RECORD_AUDIO
  }

  override fun getDesc(): String {
    return "麦克风"
  }

  override fun getRequestCode(): Int {
    return 4
  }

  override fun getScene(): Int {
    return RecordPermission.SCENE_LISTENING_ORDER
  }

  override fun getCheckerClz(): Class<RecordPermission> {
    return RecordPermission::class.java
  }

  override fun checkOnPageStarted(): Boolean {
    return true
  }

  override fun isCompulsive(): Boolean {
    return false
  }

}
