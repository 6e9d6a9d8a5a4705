package com.didi.sdk.business.api;

/**
 * The app's foreground state: 1 in the foreground, 2 in the background.
 */
public interface ForegroundState {

    interface Listener {
        void onForegroundStateChanged(int state);
    }
}
