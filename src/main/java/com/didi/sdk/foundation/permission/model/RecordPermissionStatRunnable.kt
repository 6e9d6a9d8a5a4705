/*
 * A Runnable that records a tracking event and then calls requestPermission on RecordPermission.
 * It uses the activity, permission and callback captured at construction.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionStatRunnable(private val outer: RecordPermission,
                                            private val activity: FragmentActivity,
                                            private val permission: PermissionServiceProvider.Permission,
                                            private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {

  override fun run() {
    // The event is recorded before the request starts, whatever the request's outcome.
    RecordPermission.trackRecordEvent(6, "4")
    outer.requestPermission(activity, permission, callback)
  }

}
