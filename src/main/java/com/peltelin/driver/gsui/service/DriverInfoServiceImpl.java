/*
 * Keeps the driver's login session in the KV store driver_info and reads each field back from it
 * on every call. updateSession overwrites all listed keys in one pass and then tells every
 * registered listener whether a token is now present. Logged-in state is derived from the stored
 * token, so the store is the one place session state lives, while online state is handed off to
 * the shared OnlineStateService.
 */
package com.peltelin.driver.gsui.service;

import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;
import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered DriverInfoServiceProvider: the session is kept in the KV store "driver_info".
 */
@ServiceProvider(DriverInfoServiceProvider.class)
public class DriverInfoServiceImpl implements DriverInfoServiceProvider {
    private static final String STORE = "driver_info";
    /**
     * The keys updateSession writes in one pass; a session map entry under any other key is
     * ignored.
     */
    private static final String[] KEYS = {KEY_TOKEN, KEY_TICKET, KEY_UID, KEY_DRIVER_ID, KEY_PHONE, KEY_ACCOUNT,
            KEY_CAR_LEVEL, KEY_REGISTERED_CITY};

    /**
     * Copy-on-write, so updateSession can iterate while another thread adds a listener.
     */
    private final List<LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private static String get(String key) {
        return store().getString(key, null);
    }

    private static KVStorageServiceProvider.Storage store() {
        return KVStorageService.getInstance().getStore(STORE);
    }

    @Override
    public String getToken() {
        return get(KEY_TOKEN);
    }

    @Override
    public String getTicket() {
        return get(KEY_TICKET);
    }

    @Override
    public String getUid() {
        return get(KEY_UID);
    }

    @Override
    public String getDriverId() {
        return get(KEY_DRIVER_ID);
    }

    @Override
    public String getDriverPhoneNum() {
        return get(KEY_PHONE);
    }

    @Override
    public String getDriverAccount() {
        return get(KEY_ACCOUNT);
    }

    @Override
    public String getCarLevel() {
        return get(KEY_CAR_LEVEL);
    }

    @Override
    public String getRegisteredCity() {
        return get(KEY_REGISTERED_CITY);
    }

    @Override
    public boolean isLoggedIn() {
        // Logged in exactly when the stored token reads back non-null, so the result follows the
        // last updateSession.
        return getToken() != null;
    }

    @Override
    public void updateSession(Map<String, String> session) {
        KVStorageServiceProvider.Storage store = store();
        for (String key : KEYS) {
            // A null session, or a map without this key, passes null for it.
            store.putString(key, session == null ? null : session.get(key));
        }
        // Read after all writes so listeners get the new session's state; they are told even when
        // that state has not changed.
        boolean loggedIn = isLoggedIn();
        for (LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(loggedIn);
        }
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    public OnlineStateServiceProvider getOnlineState() {
        return OnlineStateService.getInstance();
    }
}
