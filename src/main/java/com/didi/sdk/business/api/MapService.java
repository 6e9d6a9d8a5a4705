package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered MapServiceProvider, which may be null when none is registered.
 */
public final class MapService implements MapServiceProvider {

    private final MapServiceProvider delegate = ServiceLoader.load(MapServiceProvider.class).get();

    private MapService() {
    }

    public static MapService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final MapService instance = new MapService();
    }
}
