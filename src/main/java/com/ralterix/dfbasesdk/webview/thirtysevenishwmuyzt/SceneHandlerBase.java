/*
 * Base handler that holds one optional listener and forwards dispatched events to it, or drops
 * them when none is set.
 */
package com.ralterix.dfbasesdk.webview.thirtysevenishwmuyzt;

import com.ralterix.dfbasesdk.webview.SceneEvent;

public abstract class SceneHandlerBase implements SceneHandler {
    private SceneEventListener listener;

    public void setCallback(SceneEventListener callback) {
        listener = callback;
    }

    public final void dispatch(SceneEvent event) {
        // Events dispatched before setCallback, or after a null callback, are lost.
        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
