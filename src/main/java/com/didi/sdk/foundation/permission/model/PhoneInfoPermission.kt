/*
 * Handles the phone-info permission as one shared AbsPermission instance. H5 requests map to a
 * PhoneStatePermission. The request description shows a fixed explanation dialog. On denial, the
 * callback is told first, then a dialog offers a retry. On grant, related dialogs are cleared and
 * the callback is told.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R

/**
 * Singleton: get() gives the one instance; the constructor is internal for its lazy factory.
 */
class PhoneInfoPermission internal constructor() : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {
    /**
     * Returns a new PhoneStatePermission on every call.
     */
    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        return PhoneStatePermission()
    }

    /**
     * The permission argument is not used, so every request shows the same title and text.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionDialog(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // The callback receives onDenied before the dialog appears, so a later retry can report a
        // second result to it.
        callback?.onDenied(permission)
        val title: String
        val defaultContent: String
        if (permission.scene != 0) {
            title = PermissionStrings.getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            defaultContent = PermissionStrings.getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = PermissionStrings.getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            defaultContent = PermissionStrings.getAsString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }

        // The first button has no action. The second re-runs requestPermission with the same
        // permission and callback, which starts the grant or deny handling again.
        showPermissionDialog(activity, title, defaultContent, PermissionStrings.getAsString(R.string.not_open),
            null, PermissionStrings.getAsString(R.string.go_open), Runnable { requestPermission(activity, permission, callback) }, null)
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // The dialog is cleared before onGranted runs.
        clearRelatedDialog(activity)
        callback?.onGranted(permission)
    }

    companion object {
        @JvmStatic
        fun get(): PhoneInfoPermission {
            return instance
        }

        const val H5_TAKE = 0

        /**
         * lazy with only an initializer is synchronized, so the factory runs once, on the first
         * get().
         */
        private val instance: PhoneInfoPermission by lazy(PhoneInfoPermissionFactory)
    }


}
