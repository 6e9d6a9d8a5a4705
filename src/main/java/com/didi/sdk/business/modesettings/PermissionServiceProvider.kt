/*
 * Expression-bodied supplier: invoking it returns PermissionService.getInstance() and keeps no
 * stored state.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.PermissionService

internal object PermissionServiceProvider : () -> PermissionService {
    override fun invoke(): PermissionService = PermissionService.getInstance()
}
