package com.garvilix.prism.monitor.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One monitored event: its PrismKeys.EventType code and its params, keyed by PrismKeys.ParamKeys.
 */
public class EventData {
    public final int eventType;
    public final Map<String, String> params = new HashMap<>();

    public EventData(int eventType) {
        this.eventType = eventType;
    }
}
