package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.util.Map;

/**
 * Looked up at runtime through ServiceLoader; DriverInfoService forwards to it. The signed-in
 * driver's session.
 */
@ServiceInterface
public interface DriverInfoServiceProvider {

    /**
     * Told each time a session is stored (true) or cleared (false).
     */
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean loggedIn);
    }

    String KEY_TOKEN = "token";
    String KEY_TICKET = "ticket";
    String KEY_UID = "uid";
    String KEY_DRIVER_ID = "driver_id";
    String KEY_PHONE = "phone";
    String KEY_ACCOUNT = "account";
    String KEY_CAR_LEVEL = "car_level";
    String KEY_REGISTERED_CITY = "registered_city";

    String getToken();

    String getTicket();

    String getUid();

    String getDriverId();

    String getDriverPhoneNum();

    String getDriverAccount();

    String getCarLevel();

    String getRegisteredCity();

    boolean isLoggedIn();

    /**
     * Stores the session given by the KEY_ values, or clears it when null.
     */
    void updateSession(Map<String, String> session);

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    OnlineStateServiceProvider getOnlineState();
}
