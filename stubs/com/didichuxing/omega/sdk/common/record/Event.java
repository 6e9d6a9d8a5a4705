/* Stand-in for the Omega analytics SDK (outside code, not served): one event with its attributes. */
package com.didichuxing.omega.sdk.common.record;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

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

    /** Records the type of the device's connected network: WIFI, MOBILE for any other, NONE without one. */
    public void putNetType() {
        ConnectivityManager cm = (ConnectivityManager) SwarmUtil.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        attrs.put("net_type", info == null || !info.isConnected() ? "NONE"
                : info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
    }
}
