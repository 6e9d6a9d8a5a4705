/*
 * Answers a request by building a javascript: URL that calls callback on a fixed global object.
 * The call gets the request id, a status of 0 and the response values, and the script is passed to
 * the bridge and recorded in the runtime info.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import org.json.JSONObject;

public class ScriptCallback implements JsResponder {
    private static final String SCRIPT_FORMAT = "javascript:%s.callback(%d, %d %s);";
    private JsBridge bridge;
    private final String objectName;
    private final Integer requestId;
    private String targetId;
    private FusionRuntimeInfo runtimeInfo;

    public ScriptCallback(JsBridge bridge, Integer requestId, String targetId) {
        this.bridge = bridge;
        this.objectName = "DidiJSBridge";
        this.requestId = requestId;
        this.targetId = targetId;
        this.runtimeInfo = bridge.getRuntimeInfo();
    }

    @Override
    public void respond(Object... responseData) {
        // Each argument is prefixed with a comma; strings are quoted as JavaScript string literals.
        StringBuilder arguments = new StringBuilder();
        for (Object data : responseData) {
            arguments.append(",");
            if (data instanceof String) {
                arguments.append(quoteLiteral((String) data));
            } else {
                arguments.append(String.valueOf(data));
            }
        }
        // For request 7 and values "ok" and 5, this gives callback(7, 0 ,"ok",5); the loop's
        // leading comma comes after the space in the format.
        String script = String.format(SCRIPT_FORMAT, this.objectName, this.requestId, 0, arguments.toString());
        this.bridge.invokeScript(script);
        this.runtimeInfo.recordCallback(this.targetId, script);
    }

    private static String quoteLiteral(String value) {
        // Escaping % keeps it from being read as a percent-escape in the URL, and U+2028 and
        // U+2029 are escaped because older JavaScript ends string literals at them.
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }
}
