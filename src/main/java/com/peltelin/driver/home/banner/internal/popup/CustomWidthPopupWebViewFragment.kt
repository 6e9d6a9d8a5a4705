/*
 * Shows a popup banner web page in a container almost as wide as the screen, with its height taken
 * from the banner's ratio. newInstance puts the data and URL into the arguments and turns off the
 * title bar and back navigation. onViewCreated then restyles views that the parent fragment has
 * built.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.ScreenUtil
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    companion object {
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val bundle = Bundle()
            bundle.putSerializable(BundleKeys.KEY_DATA, data)
            bundle.putBoolean("webview_has_title_bar", false)
            bundle.putBoolean("webview_has_go_back", false)
            bundle.putString("webview_url", data.url)
            return CustomWidthPopupWebViewFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated so that the parent's views exist. The close icon
        // gets a new 36dp square size with a 5dp top margin.
        requireView().findViewById<AppCompatImageView>(R.id.iv_close).layoutParams =
            LinearLayout.LayoutParams(ScreenUtil.dimenToPx(R.dimen._36_dp), ScreenUtil.dimenToPx(R.dimen._36_dp)).apply {
                setMargins(0, ScreenUtil.dimenToPx(R.dimen._5_dp), 0, 0)
            }
        val viewPlaceholder = requireView().findViewById<View>(R.id.view_placeholder)
        viewPlaceholder.visibility = View.GONE
        // The width is the screen width in pixels minus 10dp. For example, 1080 minus 30 gives
        // 1050.
        val mWidth = Resources.getSystem().displayMetrics.widthPixels - ScreenUtil.dimenToPx(R.dimen._10_dp)
        requireView().findViewById<FrameLayout>(R.id.web_container).apply {
            layoutParams.width = mWidth
            // The ratio scales the width, so 1050 at a ratio of 0.5 gives 525. Any fraction is
            // truncated.
            layoutParams.height = (mWidth * data.ratio).toInt()
            requestLayout()
        }
    }
}
