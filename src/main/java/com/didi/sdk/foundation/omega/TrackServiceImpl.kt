/*
 * Bridges the app's tracking service to Omega by building one fresh Omega event for each track
 * call.
 */
package com.didi.sdk.foundation.omega

import com.didi.sdk.business.api.TrackServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.omega.sdk.Omega

/**
 * Registered TrackServiceProvider: records each event, with its params, through Omega.
 */
@ServiceProvider(TrackServiceProvider::class)
class TrackServiceImpl : TrackServiceProvider {
    override fun track(event: String, params: Map<String, Any>?) {
        val e = Omega.newEvent(event)
        // With null params the event is still sent, just without attributes.
        params?.let { e.putAllAttrs(it) }
        Omega.trackEvent(e)
    }
}
