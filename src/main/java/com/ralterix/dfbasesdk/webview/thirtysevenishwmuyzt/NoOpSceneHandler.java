/*
 * Fallback handler that claims no method and only logs on each call.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import com.ralterix.dfbasesdk.utils.LogUtils;

import org.json.JSONObject;

public class NoOpSceneHandler implements SceneHandler {
    @Override
    public boolean handle(String methodName, JSONObject jsonObject) {
        LogUtils.log("do nothing...");
        // Returning false tells the caller the method was not handled.
        return false;
    }

    @Override
    public void release() {
        LogUtils.log("do nothing...");
    }
}
