package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.PermissionCallback
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R

/**
 * Storage for the scan-QR and item infos. A denial shows "not open", which reports it through
 * PermissionCallbackTask, and "go open", which checks again through PermissionCheckTask.
 */
class SdCardPermission : AbsPermission() {

    fun checkPermission(activity: FragmentActivity, permission: Permission, callback: PermissionCallback) {
        requestPermission(activity, permission, object : RequestCallback {
            override fun onGranted(permission: Permission) {
                callback.onPermissionGranted(permission)
            }

            override fun onDenied(permission: Permission) {
                showPermissionDialog(activity, PermissionStrings.getAsString(R.string.storage_permission_denied_title),
                    PermissionStrings.getAsString(R.string.storage_permission_denied_content),
                    PermissionStrings.getAsString(R.string.not_open), PermissionCallbackTask(callback, permission),
                    PermissionStrings.getAsString(R.string.go_open), PermissionCheckTask(this@SdCardPermission, activity, permission, callback))
            }
        })
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onDenied(permission)
    }

    companion object {
        private val instance by lazy(SdCardPermissionFactory)

        @JvmStatic
        fun get(): SdCardPermission = instance
    }
}
