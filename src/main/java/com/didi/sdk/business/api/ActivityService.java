package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ActivityServiceProvider, which may be null when none is registered.
 */
public final class ActivityService implements ActivityServiceProvider {

    private final ActivityServiceProvider delegate = ServiceLoader.load(ActivityServiceProvider.class).get();

    private ActivityService() {
    }

    public static ActivityService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final ActivityService instance = new ActivityService();
    }
}
