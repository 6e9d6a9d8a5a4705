/*
 * Gives callers one shared DriverInfoService that hands every session query, the session update
 * and listener registration to a provider found through ServiceLoader. With no provider, each
 * string getter returns null, isLoggedIn returns false, getOnlineState returns null, and
 * updateSession and addLoginStateChangedListener do nothing, so a listener added then is never
 * told of any change.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

/**
 * Forwards to the registered DriverInfoServiceProvider; without one nobody is signed in.
 */
public final class DriverInfoService implements DriverInfoServiceProvider {

    /**
     * Set once when the instance is built; because it is final, a provider that becomes available
     * afterwards is not used by this instance.
     */
    private final DriverInfoServiceProvider delegate = ServiceLoader.load(DriverInfoServiceProvider.class).get();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public String getTicket() {
        return delegate != null ? delegate.getTicket() : null;
    }

    @Override
    public String getUid() {
        return delegate != null ? delegate.getUid() : null;
    }

    @Override
    public String getDriverId() {
        return delegate != null ? delegate.getDriverId() : null;
    }

    @Override
    public String getDriverPhoneNum() {
        return delegate != null ? delegate.getDriverPhoneNum() : null;
    }

    @Override
    public String getDriverAccount() {
        return delegate != null ? delegate.getDriverAccount() : null;
    }

    @Override
    public String getCarLevel() {
        return delegate != null ? delegate.getCarLevel() : null;
    }

    @Override
    public String getRegisteredCity() {
        return delegate != null ? delegate.getRegisteredCity() : null;
    }

    @Override
    public boolean isLoggedIn() {
        return delegate != null && delegate.isLoggedIn();
    }

    @Override
    public void updateSession(Map<String, String> session) {
        if (delegate != null) {
            // The map is passed through untouched, so a null map reaches the provider, which by
            // its contract clears the session.
            delegate.updateSession(session);
        }
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        if (delegate != null) {
            delegate.addLoginStateChangedListener(listener);
        }
    }

    @Override
    public OnlineStateServiceProvider getOnlineState() {
        return delegate != null ? delegate.getOnlineState() : null;
    }

    private static final class InstanceHolder {
        static final DriverInfoService instance = new DriverInfoService();
    }
}
