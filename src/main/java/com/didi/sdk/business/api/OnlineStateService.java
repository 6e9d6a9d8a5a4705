/*
 * Gives callers one shared OnlineStateService that asks a provider found through ServiceLoader for
 * the online state, registers state listeners with it and pushes new states into it.
 * OnlineStateHelper.update and OnlineStateServiceProvider.queryOnlineState both go through this
 * instance.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered OnlineStateServiceProvider; without one the driver is offline.
 */
public final class OnlineStateService implements OnlineStateServiceProvider {

    private final OnlineStateServiceProvider delegate = ServiceLoader.load(OnlineStateServiceProvider.class).get();

    private OnlineStateService() {
    }

    public static OnlineStateService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public boolean isOnline() {
        return delegate != null && delegate.isOnline();
    }

    @Override
    public void addListener(StateListener listener) {
        if (delegate != null) {
            delegate.addListener(listener);
        }
    }

    @Override
    public void updateState(boolean online) {
        // With no provider the new state is dropped, so isOnline keeps returning false even after
        // updateState(true).
        if (delegate != null) {
            delegate.updateState(online);
        }
    }

    private static final class InstanceHolder {
        static final OnlineStateService instance = new OnlineStateService();
    }
}
