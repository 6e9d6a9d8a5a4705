/*
 * A singleton created on the first getInstance call that keeps the provider found by one
 * ServiceLoader lookup, and passes a listener registration straight to it.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered AppStateServiceProvider, which may be null when none is registered.
 */
public final class AppStateService implements AppStateServiceProvider {

    private final AppStateServiceProvider delegate = ServiceLoader.load(AppStateServiceProvider.class).get();

    private AppStateService() {
    }

    public static AppStateService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void registerForegroundStateChangeListener(ForegroundStateChangeListener listener) {
        // Without a provider the listener is dropped and never told of a state change.
        if (delegate != null) {
            delegate.registerForegroundStateChangeListener(listener);
        }
    }

    private static final class InstanceHolder {
        static final AppStateService instance = new AppStateService();
    }
}
