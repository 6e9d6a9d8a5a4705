/*
 * Covers the feedback helpers: the cache directory under the app cache, WebView URL checks with
 * their log line, toasts, size and decimal formatting, a host allow-list matched on whole domain
 * labels, and map-to-JSON conversion.
 */
package com.didichuxing.afanty.appcontext.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void feedbackUtilitiesWork() {
        FeedbackCacheDir.init(context);
        assertEquals(new File(context.getCacheDir(), "feedback"), FeedbackCacheDir.getDirectory());
        assertTrue(FeedbackCacheDir.getDirectory().isDirectory());

        WebView webView = new WebView(context);
        webView.loadUrl("https://a.cabservice.example/page");
        assertTrue(WebUtils.validateWebView(webView));
        // The check's result is the second log entry under Constants.logTag, so this depends on
        // the order of the log lines.
        assertEquals("validateUrl:true", ShadowLog.getLogsForTag(Constants.logTag).get(1).msg);

        // 1536 bytes is 1.5 × 1024, shown with two decimals as KB.
        WebUtils.showToast("saved " + WebUtils.formatSize(1536));
        assertEquals("saved 1.50KB", ShadowToast.getTextOfLatestToast());

        Map<String, Object> map = new LinkedHashMap<>();
        map.put("m", "hi");
        map.put("seq", 3);
        map.put("flag", true);
        map.put("sub", Collections.singletonMap("k", 1.5));
        map.put("list", Arrays.asList("a", false, 2L));
        // Boolean values are dropped, both the flag entry and the false in the list. Nested maps
        // and lists are kept in LinkedHashMap insertion order, and 2L is written as 2.
        assertEquals("{\"m\":\"hi\",\"seq\":3,\"sub\":{\"k\":1.5},\"list\":[\"a\",2]}", JsonUtils.toJsonString(map));
    }

    @Test
    public void jsonOfNullOrEmptyMap() {
        // A null map gives an empty string, while an empty map gives "{}".
        assertEquals("", JsonUtils.toJsonString(null));
        assertEquals("{}", JsonUtils.toJsonString(new LinkedHashMap<>()));
    }

    @Test
    public void sizesSwitchUnitAtOneOfTheNext() {
        // 1023 stays in bytes, and exactly 1024 × 1024 switches to MB: the unit changes on
        // reaching one of the next unit.
        assertEquals("1023B", WebUtils.formatSize(1023));
        assertEquals("1.00MB", WebUtils.formatSize(1024 * 1024));
        assertEquals("2.00GB", WebUtils.formatSize(2L * 1024 * 1024 * 1024));
        // The double nearest 2.675 is slightly below it, yet 2.68 is expected, so rounding must
        // work on the decimal form of the value.
        assertEquals("2.68", WebUtils.formatDecimal(2.675));
    }

    @Test
    public void trustedHostMatchesWholeDomainLabels() {
        // The host check accepts a host without a scheme and ignores case, but rejects a longer
        // label that only ends with the name, the name in a query string, and a host with a space.
        assertTrue(WebUtils.isTrustedHost("cabservice.example/path"));
        assertTrue(WebUtils.isTrustedHost("HTTPS://Render.Alipay.com"));
        assertFalse(WebUtils.isTrustedHost("https://xcabservice.example"));
        assertFalse(WebUtils.isTrustedHost("https://evil.example/?u=cabservice.example"));
        assertFalse(WebUtils.isTrustedHost("http://bad host"));
        assertFalse(WebUtils.validateWebView(null));
    }
}
