/* Stand-in for the Omega analytics SDK (outside code, not served): keeps the events it is sent, so a run can read them. */
package com.didichuxing.omega.sdk;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Omega {
    private static final List<Event> tracked = Collections.synchronizedList(new ArrayList<>());

    private Omega() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(Event event) {
        tracked.add(event);
    }

    /** Every event tracked so far, oldest first. */
    public static List<Event> getTrackedEvents() {
        return new ArrayList<>(tracked);
    }
}
