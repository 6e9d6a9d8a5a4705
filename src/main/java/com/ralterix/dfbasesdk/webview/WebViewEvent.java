package com.ralterix.dfbasesdk.webview;

/**
 * Posted when the page has done its part, so that the web screen can close.
 */
public class WebViewEvent {
}
