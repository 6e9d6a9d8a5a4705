/*
 * When run, loads the fragment's current data URL into the inner web view of the given container.
 */
package com.peltelin.driver.home.banner.internal.popup

import com.didi.onehybrid.container.FusionWebView

internal class LoadUrlRunnable(
    private val webView: FusionWebView,
    private val fragment: PopupWebViewFragment
) : Runnable {

    override fun run() {
        webView.webView.loadUrl(fragment.fragmentData.url)
    }
}
