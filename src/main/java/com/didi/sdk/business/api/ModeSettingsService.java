package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ModeSettingsServiceProvider, which may be null when none is registered.
 */
public final class ModeSettingsService implements ModeSettingsServiceProvider {

    private final ModeSettingsServiceProvider delegate = ServiceLoader.load(ModeSettingsServiceProvider.class).get();

    private ModeSettingsService() {
    }

    public static ModeSettingsService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ModeSettingsService instance = new ModeSettingsService();
    }
}
