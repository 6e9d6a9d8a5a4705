/*
 * A singleton created lazily by its holder class. It looks up the provider once and passes each of
 * its three getters straight to it.
 */
package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ContextProviderServiceProvider; without one every context is null.
 */
public final class ContextProviderService implements ContextProviderServiceProvider {

    /**
     * Looked up once, when the instance is built; the final field never changes afterwards.
     */
    private final ContextProviderServiceProvider delegate =
            ServiceLoader.load(ContextProviderServiceProvider.class).get();

    private ContextProviderService() {
    }

    public static ContextProviderService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Application getApp() {
        return delegate != null ? delegate.getApp() : null;
    }

    @Override
    public Context getAppContext() {
        // Reporter builds its service from this context, so without a provider it is handed null.
        return delegate != null ? delegate.getAppContext() : null;
    }

    @Override
    public Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    private static final class InstanceHolder {
        static final ContextProviderService instance = new ContextProviderService();
    }
}
