/* Stand-in for the Omega analytics SDK (outside code, not served): one event with its attributes. */
package com.didichuxing.omega.sdk.common.record;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Event {
    private final String name;
    private final Map<String, Object> attrs = new LinkedHashMap<>();

    public Event(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /** Records the network type, which on this host is always the wired one. */
    public void putNetType() {
        attrs.put("net_type", "WIFI");
    }
}
