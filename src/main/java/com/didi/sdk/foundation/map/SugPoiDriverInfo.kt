/*
 * Builds the driver status object that the map search and navigation SDK needs. Driver token, id,
 * phone and ticket come from DriverInfoService, the city comes from LocationService, and the
 * business type, access key id, company id, market channel and cursor color come from
 * AppInfoService. Constants fill the remaining fields. The builder is a static companion function
 * and reads nothing from the single instance held by Inner.
 */
package com.didi.sdk.foundation.map

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.LocationService

class SugPoiDriverInfo private constructor() {

    /**
     * Holder object whose sInstance is created when Inner is first initialized; the companion's
     * instance field reads it from here.
     */
    private object Inner {
        val sInstance = SugPoiDriverInfo()
    }

    companion object {
        private const val MAP_PRODUCT_ID = 598
        private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
        val instance: SugPoiDriverInfo = Inner.sInstance

        /**
         * 构建地图搜索导航SDK需要的司机状态信息
         *
         * @param orderID 订单id
         * @return 司机信息
         */
        @JvmStatic
        fun buildMapRouterDriverInfo(orderID: String?): SugDriverInfo {
            val info = SugDriverInfo()
            val driverService: DriverInfoService =
                DriverInfoService.getInstance()
            info.token = driverService.token
            info.driverId = driverService.driverId
            info.driverPhoneNum = driverService.driverPhoneNum
            info.ticket = driverService.ticket
            val locationService: LocationService =
                LocationService.getInstance()
            info.cityName = locationService.cityName
            val appInfoService: AppInfoService =
                AppInfoService.getInstance()
            // platformType must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException and no info is returned to the caller.
            info.bizType = Integer.parseInt(appInfoService.platformType)
            info.roadDestDist = 3000
            info.orderID = orderID
            info.accKey = MAP_ACCESS_KEY
            info.productId = MAP_PRODUCT_ID
            info.accessKeyId = AppInfoService.getInstance().getAccessKeyId()
            info.companyId = AppInfoService.getInstance().getCompanyId()
            info.appMarketChannel =
                AppInfoService.getInstance().getAppMarketChannel()
            info.caseId = "1"
            info.setTextCursorColor(AppInfoService.getInstance().getTextCursorColor());
            return info
        }
    }
}
