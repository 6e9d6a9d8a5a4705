package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered PageJumpServiceProvider, which may be null when none is registered.
 */
public final class PageJumpService implements PageJumpServiceProvider {

    private final PageJumpServiceProvider delegate = ServiceLoader.load(PageJumpServiceProvider.class).get();

    private PageJumpService() {
    }

    public static PageJumpService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final PageJumpService instance = new PageJumpService();
    }
}
