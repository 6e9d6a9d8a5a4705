package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ConfigServiceProvider, which may be null when none is registered.
 */
public final class ConfigService implements ConfigServiceProvider {

    private final ConfigServiceProvider delegate = ServiceLoader.load(ConfigServiceProvider.class).get();

    private ConfigService() {
    }

    public static ConfigService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ConfigService instance = new ConfigService();
    }
}
