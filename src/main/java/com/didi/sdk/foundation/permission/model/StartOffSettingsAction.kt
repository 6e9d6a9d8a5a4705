package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * "Go to settings" of the start-off intercept dialog: opens the app's page in the system settings.
 */
internal class StartOffSettingsAction(private val outer: RecordPermission,
                                      private val activity: FragmentActivity,
                                      permission: PermissionServiceProvider.Permission,
                                      callback: PermissionServiceProvider.RequestCallback?) : Runnable {
  override fun run() {
    outer.openAppSettings(activity)
  }
}
