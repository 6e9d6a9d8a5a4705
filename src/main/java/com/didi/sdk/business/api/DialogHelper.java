package com.didi.sdk.business.api;

/**
 * Holds the type that dialogs keep their "don't remind again" choice in.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A key-value store as KVStorageService.getStore(name) gives it (KVStorageServiceProvider.Storage).
     */
    public interface DialogCheckCallback {
        boolean getBoolean(String key, boolean defValue);

        void putBoolean(String key, boolean value);

        /**
         * The same as putBoolean.
         */
        void save(String key, boolean value);
    }
}
