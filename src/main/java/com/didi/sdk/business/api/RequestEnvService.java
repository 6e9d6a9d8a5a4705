/*
 * Gives callers one shared RequestEnvService whose getApiV1DriverUrl() is answered by a provider
 * found through ServiceLoader.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered RequestEnvServiceProvider; without one the url is null.
 */
public final class RequestEnvService implements RequestEnvServiceProvider {

    private final RequestEnvServiceProvider delegate = ServiceLoader.load(RequestEnvServiceProvider.class).get();

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public String getApiV1DriverUrl() {
        // No fallback url is kept here; callers get null whenever no provider was found and must
        // handle that before building a request.
        return delegate != null ? delegate.getApiV1DriverUrl() : null;
    }

    private static final class InstanceHolder {
        static final RequestEnvService instance = new RequestEnvService();
    }
}
