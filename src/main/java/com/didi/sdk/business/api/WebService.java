package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered WebServiceProvider, which may be null when none is registered.
 */
public final class WebService implements WebServiceProvider {

    private final WebServiceProvider delegate = ServiceLoader.load(WebServiceProvider.class).get();

    private WebService() {
    }

    public static WebService getInstance() {
        return InstanceHolder.instance;
    }

    private static final class InstanceHolder {
        static final WebService instance = new WebService();
    }
}
