/*
 * Provides LocationReportService on demand; invoking this object forwards to
 * LocationReportService.getInstance() each time.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.LocationReportService

internal object LocationReportServiceProvider : () -> LocationReportService {
    override fun invoke(): LocationReportService {
        return LocationReportService.getInstance()
    }
}
