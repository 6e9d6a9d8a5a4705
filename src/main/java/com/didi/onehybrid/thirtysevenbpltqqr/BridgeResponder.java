/*
 * Answers one bridge request: the arguments are wrapped with the stored callback id and sent
 * through the bridge. The same response's text is then recorded against the target id, using the
 * runtime info that was read from the bridge at construction.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

public class BridgeResponder implements JsResponder {
    private String callbackId;
    private JsBridge bridge;
    private String targetId;
    private FusionRuntimeInfo runtimeInfo;

    public BridgeResponder(JsBridge bridge, String callbackId, String targetId) {
        this.callbackId = callbackId;
        this.bridge = bridge;
        this.targetId = targetId;
        this.runtimeInfo = bridge.getRuntimeInfo();
    }

    @Override
    public void respond(Object... responseData) {
        CallbackResponse response = new CallbackResponse();
        response.setCallbackId(this.callbackId);
        response.setData(responseData);
        this.bridge.sendResponse(response);
        // The recorded text is CallbackResponse's toString form, not the sent payload.
        this.runtimeInfo.recordCallback(this.targetId, response.toString());
    }
}
