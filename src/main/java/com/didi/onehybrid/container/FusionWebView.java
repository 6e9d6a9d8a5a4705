package com.didi.onehybrid.container;

import android.content.Context;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The container of a page: holds the WebView that loads it, with JavaScript on for the bridge.
 */
public class FusionWebView extends FrameLayout {
    private final WebView webView;

    public FusionWebView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
