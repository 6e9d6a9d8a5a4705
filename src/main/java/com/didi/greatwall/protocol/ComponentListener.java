package com.didi.greatwall.protocol;

import org.json.JSONObject;

/**
 * Hears a result: code 0 is success.
 */
public interface ComponentListener {

    void onResult(int code, JSONObject data);
}
