/*
 * Holds the driver's online flag in memory and notifies each registered listener only when
 * updateState actually changes it.
 */
package com.peltelin.driver.gsui.service;

import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered OnlineStateServiceProvider: holds whether the driver is online and tells the listeners
 * of each change.
 */
@ServiceProvider(OnlineStateServiceProvider.class)
public class OnlineStateServiceImpl implements OnlineStateServiceProvider {
    private final List<StateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile so that isOnline on any thread sees the latest updateState.
     */
    private volatile boolean online;

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public void addListener(StateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void updateState(boolean online) {
        // Repeating the current value returns early, so listeners hear only real transitions: true
        // followed by true notifies once.
        if (this.online == online) {
            return;
        }
        this.online = online;
        for (StateListener listener : listeners) {
            listener.onOnlineChanged(online);
        }
    }
}
