/*
 * Holds tracking constants: a virtual package name, two upload hosts and the key for the real app
 * package name.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants {

    companion object {
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.southwind.driver.fictitious"

        const val OMEGA_HOST = "omgup.northwind.example"
        const val MAS_HOST = "omgup.southwind.example"

        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"

        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }

    }

}
