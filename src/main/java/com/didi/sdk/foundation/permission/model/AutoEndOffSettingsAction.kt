package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * "Go to settings" of the auto end-off dialog: opens the app's page in the system settings.
 */
internal class AutoEndOffSettingsAction(private val outer: RecordPermission,
                                        private val activity: FragmentActivity,
                                        permission: PermissionServiceProvider.Permission,
                                        callback: PermissionServiceProvider.RequestCallback?) : Runnable {
  override fun run() {
    outer.openAppSettings(activity)
  }
}
