package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered TTServiceProvider, which may be null when none is registered.
 */
public final class TTService implements TTServiceProvider {

    private final TTServiceProvider delegate = ServiceLoader.load(TTServiceProvider.class).get();

    private TTService() {
    }

    public static TTService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final TTService instance = new TTService();
    }
}
