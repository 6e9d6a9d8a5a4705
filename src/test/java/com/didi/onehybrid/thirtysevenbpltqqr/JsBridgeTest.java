/*
 * Checks that JsBridge responders turn results into javascript: URLs loaded into the
 * FusionWebView's WebView, and record them per page. It also checks that ExportedModule exports
 * only JsMethod methods, under each name the annotation lists.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.didi.onehybrid.container.FusionWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void responsesReachThePageAsCallbacksOnTheMainThread() {
        FusionWebView view = new FusionWebView(RuntimeEnvironment.getApplication());
        WebView webView = view.getWebView();
        JsBridge bridge = new JsBridge(view);

        new BridgeResponder(bridge, "7", "page").respond("50%", 1);
        // Nothing is loaded until the main looper is idled, so respond posts the load to the main
        // thread.
        assertNull(shadowOf(webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:DidiJSBridge.callback(\"7\", 0 ,[\"50\\u0025\",1]);", shadowOf(webView).getLastLoadedUrl());

        // A numeric id stays unquoted, and the arguments are written one by one. U+2028 is escaped
        // because it ends a line in JavaScript source.
        new ScriptCallback(bridge, 3, "page").respond("a\u2028b", null, 5);
        shadowOf(Looper.getMainLooper()).idle();
        String script = "javascript:DidiJSBridge.callback(3, 0 ,\"a\\u2028b\",null,5);";
        assertEquals(script, shadowOf(webView).getLastLoadedUrl());
        // Callbacks are kept per page in order: the first as its id and raw JSON data, the second
        // as the full script.
        assertEquals(Arrays.asList("CallbackId:7; Data:[\"50%\",1]", script), bridge.getRuntimeInfo().getCallbacks("page"));

        // NoOpResponder loads nothing, so the last URL stays the previous script.
        new NoOpResponder().respond("dropped");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(script, shadowOf(webView).getLastLoadedUrl());
    }

    public static class Module {
        @JsMethod({"open", "openPage"})
        public void open() {
        }

        public void close() {
        }
    }

    @Test
    public void onlyAnnotatedMethodsAreExportedUnderTheirNames() throws Exception {
        ExportedModule module = new ExportedModule("page", Module.class);
        assertEquals(Module.class.getMethod("open"), module.findMethod("openPage"));
        assertNull(module.findMethod("close"));
        String names = module.getMethodNames().toString();
        // Method names come back in either order, so both orders are accepted.
        assertTrue(names, names.equals("[\"open\",\"openPage\"]") || names.equals("[\"openPage\",\"open\"]"));
    }
}
