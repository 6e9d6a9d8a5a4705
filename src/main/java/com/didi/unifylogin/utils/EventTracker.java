/*
 * Collects params in a HashMap; put returns this so calls chain, and track sends the event id with
 * the map through TrackService. A repeated key keeps the last value.
 */
package com.didi.unifylogin.utils;

import com.didi.sdk.business.api.TrackService;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录埋点：put 参数后 track 经 TrackService 上报
 */
public class EventTracker {
    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    public EventTracker put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void track() {
        TrackService.getInstance().track(eventId, params);
    }
}
