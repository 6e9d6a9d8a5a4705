/*
 * Process-wide singleton that passes track events to the provider the service loader found. The
 * lookup runs once, when getInstance first initializes InstanceHolder.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

/**
 * Forwards to the registered TrackServiceProvider; without one nothing is recorded.
 */
public final class TrackService implements TrackServiceProvider {

    private final TrackServiceProvider delegate = ServiceLoader.load(TrackServiceProvider.class).get();

    private TrackService() {
    }

    public static TrackService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void track(String event, Map<String, Object> params) {
        if (delegate != null) {
            // event and params go through as given; empty or null params are left for the provider
            // to handle.
            delegate.track(event, params);
        }
    }

    private static final class InstanceHolder {
        static final TrackService instance = new TrackService();
    }
}
