package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtil {
    @JvmStatic
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(GlobalContext.getContext()).areNotificationsEnabled()

    /**
     * Opens the system's notification settings of this app; runs fallback when nothing can open them.
     */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, fallback: () -> Unit) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            fallback()
        }
    }
}
