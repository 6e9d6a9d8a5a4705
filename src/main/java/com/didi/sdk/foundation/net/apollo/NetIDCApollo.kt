/*
 * Answers the data-center support check with a constant false.
 */
package com.didi.sdk.foundation.net.apollo

/**
 * apollo
 *
 */
class NetIDCApollo {

    companion object {

        /**
         * 是否支持机房
         */
        @JvmStatic
        fun isAllow(): Boolean {
            return false
        }
    }
}
