package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The result of a request handed to the checker that the permission names; PermissionRequestTask
 * hands a denial on through it.
 */
interface PermissionChecker {
    fun handlePermissionGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?)

    fun handlePermissionDenied(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?)
}
