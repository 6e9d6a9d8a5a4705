/*
 * Holds the argument key under which popup fragments store their banner data.
 */
package com.peltelin.driver.home.banner.internal.popup

object BundleKeys {
    const val KEY_DATA = "key_data"
}
