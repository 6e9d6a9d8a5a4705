/*
 * Checks the params Apollo sends when it fetches toggles, as rebuilt by
 * DriverInfoService.updateSession. With no session, the model and app id are present and the car
 * level is empty. After a login session, the car level and registered city come from that session.
 */
package com.didi.sdk.foundation.apollo;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ToggleConstantsTest {

    @Test
    public void fetchCarriesDriverParamsRebuiltOnLogin() {
        // A null session still leaves a last request whose params carry the device model and app
        // id.
        DriverInfoService.getInstance().updateSession(null);
        Map<String, Object> params = Apollo.getLastRequestParams().getParams();
        assertEquals(Build.MODEL, params.get("model"));
        assertEquals("140137", params.get("app_id"));
        assertEquals("", params.get("car_level"));

        Map<String, String> session = new HashMap<>();
        session.put(DriverInfoServiceProvider.KEY_TOKEN, "tk");
        session.put(DriverInfoServiceProvider.KEY_CAR_LEVEL, "600");
        session.put(DriverInfoServiceProvider.KEY_REGISTERED_CITY, "1");
        // Updating the session leads to a fresh fetch, so the last request params now hold the
        // session values.
        DriverInfoService.getInstance().updateSession(session);
        params = Apollo.getLastRequestParams().getParams();
        assertEquals("600", params.get("car_level"));
        assertEquals("1", params.get("registered_city"));
    }
}
