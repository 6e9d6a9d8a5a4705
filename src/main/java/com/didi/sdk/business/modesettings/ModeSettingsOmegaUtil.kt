/*
 * Reports analytics events for the mode settings page through OmegaTracker. Each method sends one
 * fixed event name. The order-filter events attach a map whose "page" entry is
 * PAGE_TYPE_MODE_SETTINGS, while the date-input and direct-route events send no parameters. The
 * helpers keep no state, so they can be called in any order.
 */
package com.didi.sdk.business.modesettings

import com.google.gson.Gson

class ModeSettingsOmegaUtil {

    companion object{

        const val PAGE_TYPE_MODE_SETTINGS = "mode_settings"

        @JvmStatic
        fun trackPageShown(pageType:String){
            OmegaTracker.trackPage(pageType)
        }

        @JvmStatic
        fun kf_orderFilter_save_ck(listenModeResponseRequest: Any?) {
            // A new Gson serializes the submitted object by its runtime type, and a null argument
            // becomes the JSON string "null".
            OmegaTracker.track(
                "kf_orderFilter_save_ck", mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "submit_setting" to Gson().toJson(listenModeResponseRequest)
                )
            )
        }

        @JvmStatic
        fun kf_orderFilter_switch_ck(switch_id: String, switch_type: String) {
            // Both arguments are sent verbatim alongside the page tag, with no checking of their
            // values.
            OmegaTracker.track(
                "kf_orderFilter_switch_ck", mapOf(
                    "page" to PAGE_TYPE_MODE_SETTINGS,
                    "switch_id" to switch_id,
                    "switch_type" to switch_type
                )
            )
        }

        @JvmStatic
        fun kf_orderFilter_orderFilter_close_ck() {
            OmegaTracker.track(
                "kf_orderFilter_orderFilter_close_ck",
                mapOf("page" to PAGE_TYPE_MODE_SETTINGS)
            )
        }

        @JvmStatic
        fun kf_orderfilter_date_input_ck() {
            // Unlike the order-filter events above, this one carries no page parameter.
            OmegaTracker.track("kf_orderfilter_date_input_ck")
        }

        @JvmStatic
        fun kf_orderfilter_date_input_invalid_sw() {
            OmegaTracker.track("kf_orderfilter_date_input_invalid_sw")
        }

        @JvmStatic
        fun kf_direct_route_card_noremind_ck(){
            // This and the two direct-route events below it also send only the event name.
            OmegaTracker.track("kf_direct_route_card_noremind_ck")
        }

        @JvmStatic
        fun kf_direct_route_near_card_sw(){
            OmegaTracker.track("kf_direct_route_near_card_sw")
        }

        @JvmStatic
        fun kf_direct_route_near_card_ck(){
            OmegaTracker.track("kf_direct_route_near_card_ck")
        }
    }
}
