package com.didi.sdk.foundation.hybrid.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.didi.onehybrid.container.FusionWebView

/**
 * A fragment hosting a FusionWebView; subclasses place it and load their page.
 */
open class HybridFragment : Fragment() {

    protected lateinit var webView: FusionWebView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = FusionWebView(inflater.context)
        return webView
    }
}
