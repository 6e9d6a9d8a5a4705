/*
 * Constants and static helpers for the mode settings feature: listen-mode values, a preference
 * key, the set/get API endpoint names, status bar styling, and server error codes. The API base
 * URL comes from OmegaTracker on every call rather than being stored here. adjustStatusBarStyle
 * and restoreStatusBarStyle work as a pair: the first sets a white bar with false, the second a
 * transparent bar with true.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import com.didi.sdk.tools.utils.StatusBarUtil

class ModeSettingsConstants {
    companion object{

        const val LISTEN_MODE_INSTANT: Int = 1

        const val SHOULD_CHECK_LOC_PERMISSION_ON_CACHE_REFRESH_FAIL: Boolean = false

        const val DRIVER_ORDER_SETTINGS_PREFER_DISTANCE = "kfdriver_order_settings_prefer_distance"

        const val LISTEN_MODE_ALL = 3

        @JvmStatic
        fun getApiUrl() = OmegaTracker.getBaseUrl()

        @JvmStatic
        fun getSetApiName() = "dSetListenMode/index"

        @JvmStatic
        fun getGetApiName() = "dGetListenMode/index"


        @JvmStatic
        fun adjustStatusBarStyle(activity: Activity) {
            // Uses the module's own white color resource rather than the platform one, so the
            // colour can be overridden in this module's resources.
            StatusBarUtil.setStatusBarColor(
                activity,
                activity.resources.getColor(com.didi.sdk.business.modesettings.R.color.color_white),
                false
            )
        }

        @JvmStatic
        fun restoreStatusBarStyle(activity: Activity) {
            // Passes the opposite flag from adjustStatusBarStyle, so calling this after it
            // reverses both the colour and the flag.
            StatusBarUtil.setStatusBarColor(
                activity,
                activity.resources.getColor(android.R.color.transparent),
                true
            )
        }

    }

    /**
     * Numeric response codes kept as plain Int constants so callers can compare them directly
     * against a response's error number.
     */
    class ErrorNo{
        companion object{
            /**
             * 司机已完成订单数为零
             */
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 22222
            /**
             * 听单方式（派单、抢单）与 城市级配置冲突
             */
            const val RESPONSE_MODE_SETTINGS_CONFLICT = 114111
        }
    }
}
