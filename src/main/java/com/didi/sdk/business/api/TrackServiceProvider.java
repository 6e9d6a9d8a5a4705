package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.util.Map;

/**
 * Looked up at runtime through ServiceLoader; TrackService forwards to it.
 */
@ServiceInterface
public interface TrackServiceProvider {

    void track(String event, Map<String, Object> params);
}
