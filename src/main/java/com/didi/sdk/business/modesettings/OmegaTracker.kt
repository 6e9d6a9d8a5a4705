package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.RequestEnvService
import com.didichuxing.omega.sdk.Omega

/**
 * Sends the mode-settings events to Omega.
 */
object OmegaTracker {

    @JvmStatic
    fun track(event: String, params: Map<String, Any?>? = null) {
        val e = Omega.newEvent(event)
        params?.let { e.putAllAttrs(it) }
        Omega.trackEvent(e)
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
