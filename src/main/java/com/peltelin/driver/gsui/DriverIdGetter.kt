/*
 * Gives the logger the driver id, read from DriverInfoService each time get is called; the result
 * may be null.
 */
package com.peltelin.driver.gsui

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.util.ValueGetter

internal object DriverIdGetter: ValueGetter<String?> {
    override fun get(): String? {
        return DriverInfoService.getInstance().getDriverId()
    }
}
