/* Stand-in for the Apollo toggle SDK (outside code, not served): the params of one fetch. */
package com.didichuxing.apollo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public Map<String, Object> getParams() {
        return params;
    }
}
