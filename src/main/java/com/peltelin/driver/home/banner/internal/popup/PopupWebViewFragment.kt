/*
 * Puts the web page of the parent PopupBannerItemFragment inside a layout with a close button, and
 * takes the banner data from the fragment arguments.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * Shows a banner's page in a popup, with a close button; the banner data comes in the arguments under KEY_DATA.
 */
open class PopupWebViewFragment : PopupBannerItemFragment() {

    val fragmentData: PopupBannerItem.Data by lazy {
        // Read once, on first use; requireArguments throws if the fragment was created without
        // arguments.
        requireArguments().getSerializable(BundleKeys.KEY_DATA) as PopupBannerItem.Data
    }

    override val data: PopupBannerItem.Data
        get() = fragmentData

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_popup_web_view, container, false)
        // The parent's view is placed inside web_container rather than returned, so this layout
        // becomes the fragment's root.
        root.findViewById<FrameLayout>(R.id.web_container).addView(super.onCreateView(inflater, container, savedInstanceState))
        root.findViewById<View>(R.id.iv_close).setOnClickListener { close() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posted so that the load starts only after the view is attached and laid out.
        view.post(LoadUrlRunnable(webView, this))
    }
}
