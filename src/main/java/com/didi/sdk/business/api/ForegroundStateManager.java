/*
 * Holds the app-wide list of foreground-state listeners in a singleton created when the class
 * loads.
 */
package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the app's foreground state.
 */
public final class ForegroundStateManager {

    private static final ForegroundStateManager instance = new ForegroundStateManager();

    /**
     * CopyOnWriteArrayList lets listeners be added or removed while another thread iterates over
     * the list.
     */
    private final List<ForegroundState.Listener> listeners = new CopyOnWriteArrayList<>();

    private ForegroundStateManager() {
    }

    public static ForegroundStateManager getInstance() {
        return instance;
    }

    public void addListener(ForegroundState.Listener listener) {
        // Membership is tested with equals(), so adding the same listener twice in a row keeps one
        // entry; removing a listener that was never added does nothing.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ForegroundState.Listener listener) {
        listeners.remove(listener);
    }
}
