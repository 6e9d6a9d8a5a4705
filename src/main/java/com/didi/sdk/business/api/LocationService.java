/*
 * Gives callers one shared LocationService whose city, switch-state and permission calls go to a
 * provider found through ServiceLoader.
 */
package com.didi.sdk.business.api;

import android.app.Activity;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered LocationServiceProvider; without one location is not supported.
 */
public final class LocationService implements LocationServiceProvider {

    private final LocationServiceProvider delegate = ServiceLoader.load(LocationServiceProvider.class).get();

    private LocationService() {
    }

    public static LocationService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getCityName() {
        return delegate != null ? delegate.getCityName() : null;
    }

    @Override
    public int getSwitchState() {
        // With no provider the state is SWITCH_NOT_SUPPORTED (2), not SWITCH_OFF (0), so callers
        // can tell missing support apart from a switched-off location.
        return delegate != null ? delegate.getSwitchState() : SWITCH_NOT_SUPPORTED;
    }

    @Override
    public void checkPermission(Activity activity, Runnable runnable) {
        // With no provider the runnable is never run, so code waiting on the permission check does
        // not go on.
        if (delegate != null) {
            delegate.checkPermission(activity, runnable);
        }
    }

    private static final class InstanceHolder {
        static final LocationService instance = new LocationService();
    }
}
