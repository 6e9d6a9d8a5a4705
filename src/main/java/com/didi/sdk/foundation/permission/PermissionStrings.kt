package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.ContextProviderService

/**
 * Zero or negative ids give an empty string instead of a resource lookup.
 */
internal fun Int.getAsString(): String = if (this <= 0) "" else ContextProviderService.getInstance().appContext.getString(this)
