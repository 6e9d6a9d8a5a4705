/*
 * Static helpers that each return a new JSONObject holding the scene's name under scene and a
 * fixed message under msg.
 */
package com.didi.greatwall.frame.appcontext;

import com.didi.greatwall.frame.http.StartSceneResponseData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the data of a scene's failed result: the scene's name and a message.
 */
final class ResultBuilder {

    private ResultBuilder() {
    }

    static JSONObject buildFailResult(StartSceneResponseData scene) {
        return build(scene, "scene failed");
    }

    static JSONObject buildJsonErrorResult(StartSceneResponseData scene) {
        return build(scene, "scene result is not json");
    }

    /**
     * A JSONException is only printed and the object is still returned; scene itself must not be
     * null, and a null scene name leaves out the scene key, because org.json's put removes a key
     * given null.
     */
    private static JSONObject build(StartSceneResponseData scene, String msg) {
        JSONObject result = new JSONObject();
        try {
            result.put("scene", scene.getScene());
            result.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
