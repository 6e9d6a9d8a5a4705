/* Stand-in for the Apollo toggle SDK (outside code, not served): the experiment params of a toggle. */
package com.didichuxing.apollo.sdk;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public final class IExperiment {
    private final JsonObject params;

    IExperiment(JsonObject params) {
        this.params = params;
    }

    /** The param as the type of the default, or the default when the experiment lacks it. */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        if (!params.has(key) || defaultValue == null) {
            return defaultValue;
        }
        return (T) new Gson().fromJson(params.get(key), defaultValue.getClass());
    }
}
