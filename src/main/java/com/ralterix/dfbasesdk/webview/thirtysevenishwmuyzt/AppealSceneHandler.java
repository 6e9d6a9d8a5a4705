package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import com.ralterix.dfbasesdk.webview.SceneEvent;

import org.json.JSONObject;

/**
 * The appeal scene: every call of the page goes to the listener, with the appeal it belongs to.
 */
public class AppealSceneHandler extends SceneHandlerBase {
    private final String appealId;
    private final int appealType;

    AppealSceneHandler(String appealId, int appealType) {
        this.appealId = appealId;
        this.appealType = appealType;
    }

    @Override
    public boolean handle(String methodName, JSONObject jsonObject) {
        dispatch(new SceneEvent(methodName)
                .put("appealId", appealId)
                .put("appealType", appealType)
                .put("params", jsonObject)
                .build());
        return true;
    }

    @Override
    public void release() {
        setCallback(null);
    }
}
