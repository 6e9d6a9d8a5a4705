/*
 * Runnable that defers handling of a denied permission: when run, it calls
 * checker.handlePermissionDenied with the activity, permission and nullable callback stored at
 * construction.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback

/**
 * Holds plain references until run, so the activity must still be usable whenever the task
 * executes.
 */
internal class PermissionRequestTask(
        private val checker: PermissionChecker,
        private val activity: FragmentActivity,
        private val permission: Permission,
        private val callback: RequestCallback?) : Runnable {

    override fun run() {
        checker.handlePermissionDenied(activity, permission, callback)
    }

}
