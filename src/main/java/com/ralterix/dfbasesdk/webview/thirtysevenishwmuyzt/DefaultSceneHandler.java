/*
 * Scene handler that forwards every call to a no-op handler, so handle returns false, and it still
 * offers event dispatch from SceneHandlerBase.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import org.json.JSONObject;

public class DefaultSceneHandler extends SceneHandlerBase {
    private SceneHandler delegate = new NoOpSceneHandler();

    @Override
    public boolean handle(String methodName, JSONObject params) {
        return delegate.handle(methodName, params);
    }

    @Override
    public void release() {
        delegate.release();
    }
}
