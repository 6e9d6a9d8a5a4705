package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录埋点：put 参数后 track 上报给 Omega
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
        Event event = Omega.newEvent(eventId);
        event.putAllAttrs(params);
        Omega.trackEvent(event);
    }
}
