/*
 * Wraps TrackService.getInstance() so it can be passed around as () -> TrackService.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.TrackService

internal object TrackServiceProvider : () -> TrackService {
    override fun invoke(): TrackService {
        return TrackService.getInstance()
    }
}
