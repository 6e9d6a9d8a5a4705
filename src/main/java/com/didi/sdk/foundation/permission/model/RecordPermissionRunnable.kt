/*
 * Wraps a RecordPermission request in a Runnable, so the request can run later. Running it calls
 * requestPermission with the activity, permission and callback captured at construction.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RecordPermissionRunnable(private val outer: RecordPermission,
                               private val activity: FragmentActivity,
                               private val permission: PermissionServiceProvider.Permission,
                               private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {
  override fun run() {
    outer.requestPermission(activity, permission, callback)
  }
}
