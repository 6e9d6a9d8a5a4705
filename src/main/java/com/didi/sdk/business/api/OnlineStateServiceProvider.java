package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; OnlineStateService forwards to it. The driver's
 * online state, as DriverInfoService.getOnlineState() hands it out.
 */
@ServiceInterface
public interface OnlineStateServiceProvider {

    /**
     * Told when the online state changes.
     */
    abstract class StateListener {
        public void onOnlineChanged(boolean isOnline) {
        }

        public void onServingChanged(boolean isServing) {
        }
    }

    /**
     * The answer to a request that sets the driver's online status.
     */
    class SetOnlineStatusResponse {
        public boolean online;
        /** The message for the driver when the status was intercepted, or null. */
        public String title;
        public String content;
    }

    /**
     * The online state as it stands now.
     */
    static boolean queryOnlineState() {
        return OnlineStateService.getInstance().isOnline();
    }

    boolean isOnline();

    void addListener(StateListener listener);

    void updateState(boolean online);
}
