/*
 * Chooses a scene handler by scene name and falls back to a no-op handler for unknown or null
 * scenes, so the result is never null.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import androidx.annotation.NonNull;

public class SceneHandlerFactory {
    @NonNull
    public static SceneHandler create(String scene, String appealId, int appealType, String url) {
        if ("scene_appeal".equals(scene)) {
            return new AppealSceneHandler(appealId, appealType);
        } else if ("scene_sign_face_agreement".equals(scene)) {
            // The url is read only for this scene and must be non-null here; signed is true when
            // it contains "va=1".
            boolean signed = url.contains("va=1");
            return new SignFaceAgreementHandler(signed);
        }
        return new NoOpSceneHandler();
    }
}
