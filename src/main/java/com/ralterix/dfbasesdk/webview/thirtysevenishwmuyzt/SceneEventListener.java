/*
 * Callback that receives the scene events a handler dispatches.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import com.ralterix.dfbasesdk.webview.SceneEvent;

public interface SceneEventListener {
    void onEvent(SceneEvent event);
}
