package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/**
 * Zero or negative ids give an empty string instead of a resource lookup.
 */
internal fun Int.getAsString(): String = if (this <= 0) "" else ContextProviderService.getInstance().appContext.getString(this)

/**
 * The permission texts by resource id, as the dialogs show them.
 */
internal object PermissionStrings {
    @JvmStatic
    fun getAsString(id: Int): String = id.getAsString()
}
