package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * The checker that the permission names; PermissionRequestTask hands a denial on through it.
 */
interface PermissionChecker {
    fun handlePermissionDenied(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, callback: PermissionServiceProvider.RequestCallback?)
}
