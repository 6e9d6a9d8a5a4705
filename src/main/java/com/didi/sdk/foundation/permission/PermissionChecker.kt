/*
 * Answers whether a runtime permission is granted by comparing ContextCompat's check with
 * PERMISSION_GRANTED.
 */
package com.didi.sdk.foundation.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {
    /**
     * False without a context.
     */
    @JvmStatic
    fun hasPermission(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
