package com.ralterix.dfbasesdk.webview;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A call of the page in a web scene, named by its method, with the values the scene handler adds.
 */
public class SceneEvent {
    private final String name;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public SceneEvent(String name) {
        this.name = name;
    }

    public SceneEvent put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public SceneEvent build() {
        return this;
    }

    public String getName() {
        return name;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
