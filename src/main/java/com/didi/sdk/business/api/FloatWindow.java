package com.didi.sdk.business.api;

/**
 * The floating window that the app shows over other apps.
 */
public final class FloatWindow {

    private FloatWindow() {
    }

    /**
     * Told when the driver taps the window.
     */
    public interface Callback {
        void onClick();
    }
}
