package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; AppStateService forwards to the implementation it finds.
 */
@ServiceInterface
public interface AppStateServiceProvider {

    /**
     * Told 1 when the app comes to the front and 2 when it goes to the back.
     */
    interface ForegroundStateChangeListener {
        void onForegroundStateChanged(int state);
    }

    void registerForegroundStateChangeListener(ForegroundStateChangeListener listener);
}
