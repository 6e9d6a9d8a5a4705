package com.peltelin.driver.util

import com.didi.sdk.business.api.TrackService

/**
 * Tracks the app's events through TrackService.
 */
object EventTracker {

    @JvmStatic
    fun trackClick(eventId: String, params: Map<String, Any>?) = track(eventId, params, "click")

    @JvmStatic
    fun trackShow(eventId: String, params: Map<String, Any>?) = track(eventId, params, "show")

    /**
     * Event [code], with its values in order as p1, p2, ...
     */
    @JvmStatic
    fun track(code: Int, vararg values: String) {
        TrackService.getInstance().track(code.toString(), values.withIndex().associate { "p${it.index + 1}" to it.value })
    }

    private fun track(eventId: String, params: Map<String, Any>?, action: String) {
        TrackService.getInstance().track(eventId, (params ?: emptyMap()) + ("action" to action))
    }
}
