/*
 * Provides the Apollo toggle SDK with a request handler that adds device, driver and app values to
 * each outgoing request's params. The handler fills its map when built, and refills it whenever
 * the driver's login state changes before calling Apollo.fetch again. Each call to getReqHandler
 * builds a new handler, and each handler registers itself as a login listener.
 */
package com.didi.sdk.foundation.apollo

import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DeviceInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.apollo.sdk.net.RequestHandler
import com.didichuxing.apollo.sdk.net.RequestParams

class ToggleConstants {

    companion object {
        const val HOST = "https://as.toggle.example/"

        @JvmStatic
        fun getReqHandler(): RequestHandler {
            return HhApolloReqHandler()
        }
    }

    private class HhApolloReqHandler() : RequestHandler(), DriverInfoServiceProvider.LoginStateChangedListener {

        /**
         * A LinkedHashMap keeps the four keys in the order refreshParams puts them.
         */
        private val bizCommonParams = LinkedHashMap<String, Any?>()

        init {
            refreshParams()
            // Registers only after the map is filled, so requests made before any login change
            // still get the values.
            DriverInfoService.getInstance().addLoginStateChangedListener(this)
        }

        override fun handleRequestParams(requestParams: RequestParams) {
            // On a key clash, putAll replaces the request's own value with the one from this map.
            requestParams.params.putAll(bizCommonParams)
        }

        override fun onLoginStateChanged(loggedIn: Boolean) {
            // Refills the map before fetching, so a fetch that goes through this handler sends the
            // new values.
            refreshParams()
            Apollo.fetch()
        }

        private fun refreshParams() {
            bizCommonParams.clear()
            bizCommonParams["model"] = DeviceInfoService.getInstance().model
            // A null car level or registered city is sent as an empty string, while model and
            // app_id are stored as returned.
            bizCommonParams["car_level"] = DriverInfoService.getInstance().carLevel ?: ""
            bizCommonParams["registered_city"] = DriverInfoService.getInstance().registeredCity ?: ""
            bizCommonParams["app_id"] = AppInfoService.getInstance().appId
        }
    }
}
