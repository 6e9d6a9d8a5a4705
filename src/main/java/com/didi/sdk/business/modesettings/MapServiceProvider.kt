/*
 * A () -> MapService supplier whose invoke does the MapService.getInstance() lookup on each call.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.MapService

internal object MapServiceProvider : () -> MapService {
    override fun invoke(): MapService {
        return MapService.getInstance()
    }
}
