package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; RecordService forwards to it. The stat tracker and the
 * config of the trip audio recording.
 */
@ServiceInterface
public interface RecordServiceProvider {

    Tracker getTracker();

    AudioRecordConfig getConfig();

    interface Tracker {
        void track(int type, String param);
    }

    interface AudioRecordConfig {
        /**
         * The longest time in milliseconds that the microphone may stay denied; 0 or less when not set.
         */
        long getMaxDenyDuration();
    }
}
