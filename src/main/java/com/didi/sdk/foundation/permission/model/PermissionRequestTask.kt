package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider.Callback
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

/**
 * Keeps the activity referenced until run, so a queued or delayed task holds that activity alive
 * meanwhile.
 */
private class PermissionRequestTask internal constructor(
        private val checker: PermissionChecker,
        private val activity: FragmentActivity,
        private val permission: Permission,
        private val callback: Callback) : Runnable {

    override fun run() {
        checker.handlePermissionDenied(activity, permission, callback)
    }

}
