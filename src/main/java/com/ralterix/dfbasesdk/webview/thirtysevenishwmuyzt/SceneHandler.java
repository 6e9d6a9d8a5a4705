/*
 * Contract for scene handlers: try to handle a named method, then release.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import org.json.JSONObject;

public interface SceneHandler {
    boolean handle(String methodName, JSONObject jsonObject);

    void release();
}
