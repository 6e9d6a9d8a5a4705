/*
 * Builds the map suggestion driver info from a session set through DriverInfoService and checks
 * every field. Token, driver id, phone, ticket and city come from the session, and the order id
 * comes from the argument. Channel, company id, biz type and product id do not depend on either.
 */
package com.didi.sdk.foundation.map;

import static org.junit.Assert.assertEquals;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SugPoiDriverInfoTest {

    @Test
    public void buildsDriverInfoFromTheServices() {
        DriverInfoService.getInstance().updateSession(Map.of(DriverInfoServiceProvider.KEY_TOKEN, "tk",
                DriverInfoServiceProvider.KEY_DRIVER_ID, "d7", DriverInfoServiceProvider.KEY_PHONE, "135",
                DriverInfoServiceProvider.KEY_TICKET, "tc", DriverInfoServiceProvider.KEY_REGISTERED_CITY, "Harbin"));
        SugDriverInfo info = SugPoiDriverInfo.buildMapRouterDriverInfo("o1");
        // Joining the eight string fields with | checks them all in one assert, in the order
        // listed.
        assertEquals("tk|d7|135|tc|Harbin|o1|10001|YOUR_COMPANY_ID", String.join("|", info.token, info.driverId,
                info.driverPhoneNum, info.ticket, info.cityName, info.orderID, info.appMarketChannel, info.companyId));
        assertEquals(1, info.bizType);
        assertEquals(598, info.productId);
    }
}
