package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ToggleServiceProvider, which may be null when none is registered.
 */
public final class ToggleService implements ToggleServiceProvider {

    private final ToggleServiceProvider delegate = ServiceLoader.load(ToggleServiceProvider.class).get();

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ToggleService instance = new ToggleService();
    }
}
