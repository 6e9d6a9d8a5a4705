/*
 * Gives callers one shared KVStorageService whose getStore(name) is answered by a provider found
 * through ServiceLoader.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered KVStorageServiceProvider; without one there is no store.
 */
public final class KVStorageService implements KVStorageServiceProvider {

    private final KVStorageServiceProvider delegate = ServiceLoader.load(KVStorageServiceProvider.class).get();

    private KVStorageService() {
    }

    public static KVStorageService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Storage getStore(String name) {
        // Any name, null included, is passed through unchanged; the result is null whenever no
        // provider was found, so callers check it before calling getBoolean or putString.
        return delegate != null ? delegate.getStore(name) : null;
    }

    private static final class InstanceHolder {
        static final KVStorageService instance = new KVStorageService();
    }
}
