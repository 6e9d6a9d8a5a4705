/*
 * Gives callers one shared RecordService whose tracker and recording config come from a provider
 * found through ServiceLoader.
 */
package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Forwards to the registered RecordServiceProvider; without one there is no tracker and no config.
 */
public final class RecordService implements RecordServiceProvider {

    private final RecordServiceProvider delegate = ServiceLoader.load(RecordServiceProvider.class).get();

    private RecordService() {
    }

    public static RecordService getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public Tracker getTracker() {
        // This getter and getConfig both return null without a provider, so callers check the
        // result before calling track or getMaxDenyDuration.
        return delegate != null ? delegate.getTracker() : null;
    }

    @Override
    public AudioRecordConfig getConfig() {
        return delegate != null ? delegate.getConfig() : null;
    }

    private static final class InstanceHolder {
        static final RecordService instance = new RecordService();
    }
}
