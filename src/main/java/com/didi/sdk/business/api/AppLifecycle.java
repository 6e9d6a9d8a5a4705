package com.didi.sdk.business.api;

/**
 * The app's lifecycle as AppLifecycleManager tells it.
 */
public interface AppLifecycle {

    interface Callbacks {

        /**
         * Told when the app comes to the foreground (its first page starts) or goes to the background
         * (its last started page stops).
         */
        interface ForegroundCallback extends Callbacks {
            void onForegroundChanged(boolean isForeground);
        }
    }
}
