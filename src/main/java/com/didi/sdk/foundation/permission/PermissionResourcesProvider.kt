/*
 * Exposes the application context's Resources as a function object; each invocation fetches them
 * again from ContextProviderService, so nothing is cached.
 */
package com.didi.sdk.foundation.permission

import android.content.res.Resources

import com.didi.sdk.business.api.ContextProviderService

internal object PermissionResourcesProvider : () -> Resources {

    override fun invoke(): Resources {
        return getResources()
    }

    private fun getResources(): Resources {
        return ContextProviderService.getInstance().appContext.resources
    }

}
