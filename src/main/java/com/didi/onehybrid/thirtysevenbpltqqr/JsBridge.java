package com.didi.onehybrid.thirtysevenbpltqqr;

import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.devmode.FusionRuntimeInfo;
import com.didi.sdk.tools.utils.ThreadUtils;

import org.json.JSONObject;

/**
 * The native side of the page's DidiJSBridge: sends the handlers' results back to the page.
 */
public class JsBridge {
    /**
     * Example: callback id "7" with data "ok" and 5 gives javascript:DidiJSBridge.callback("7", 0 ,["ok",5]);
     */
    private static final String RESPONSE_FORMAT = "javascript:DidiJSBridge.callback(%s, 0 ,%s);";
    private final FusionWebView webView;
    private final FusionRuntimeInfo runtimeInfo = new FusionRuntimeInfo();

    public JsBridge(FusionWebView webView) {
        this.webView = webView;
    }

    public FusionRuntimeInfo getRuntimeInfo() {
        return runtimeInfo;
    }

    public void sendResponse(CallbackResponse response) {
        // '%' is escaped as in ScriptCallback, since javascript: URLs are percent-decoded; in JSON it only
        // stands inside strings.
        String data = response.getDataArray().toString().replace("%", "\\u0025");
        invokeScript(String.format(RESPONSE_FORMAT, JSONObject.quote(response.getCallbackId()), data));
    }

    /**
     * May be called from any thread; the script runs on the main thread, as the WebView requires.
     */
    public void invokeScript(String script) {
        ThreadUtils.post(new ScriptRunnable(this, script));
    }

    void evaluateScript(String script) {
        webView.getWebView().loadUrl(script);
    }
}
