package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; KVStorageService forwards to it.
 */
@ServiceInterface
public interface KVStorageServiceProvider {

    /**
     * One named store; values written are kept for the next store of the same name.
     */
    interface Storage extends DialogHelper.DialogCheckCallback {
        String getString(String key, String defValue);

        /**
         * A null value removes the key.
         */
        void putString(String key, String value);
    }

    Storage getStore(String name);
}
