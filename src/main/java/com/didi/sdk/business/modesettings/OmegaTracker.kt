package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TrackService

/**
 * Sends the mode-settings events through TrackService.
 */
object OmegaTracker {

    @JvmStatic
    fun track(event: String, params: Map<String, Any?>? = null) {
        TrackService.getInstance().track(event, params)
    }

    /**
     * A page shown is the event kf_<page>_sw.
     */
    @JvmStatic
    fun trackPage(page: String) {
        track("kf_${page}_sw", mapOf("page" to page))
    }

    /**
     * The driver API the mode-settings calls go to.
     */
    @JvmStatic
    fun getBaseUrl(): String? = RequestEnvService.getInstance().apiV1DriverUrl
}
