/*
 * Process-wide singleton that sends showToast on to the provider the service loader found. The
 * lookup runs once, when getInstance first initializes InstanceHolder.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered ToastServiceProvider; without one nothing is shown.
 */
public final class ToastService implements ToastServiceProvider {

    /**
     * Null when no provider is registered, which is why showToast checks it first.
     */
    private final ToastServiceProvider delegate = ServiceLoader.load(ToastServiceProvider.class).get();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void showToast(String text) {
        if (delegate != null) {
            delegate.showToast(text);
        }
    }

    private static final class InstanceHolder {
        static final ToastService instance = new ToastService();
    }
}
