package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered PermissionServiceProvider, which may be null when none is registered.
 */
public final class PermissionService implements PermissionServiceProvider {

    private final PermissionServiceProvider delegate = ServiceLoader.load(PermissionServiceProvider.class).get();

    private PermissionService() {
    }

    public static PermissionService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final PermissionService instance = new PermissionService();
    }
}
