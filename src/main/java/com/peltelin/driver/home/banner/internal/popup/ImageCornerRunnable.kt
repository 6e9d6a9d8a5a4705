/*
 * When run, rounds the corners of the given image view to an 18dp radius through the radius
 * helper.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.widget.ImageView
import com.didi.sdk.foundation.tools.ScreenUtil
import com.didi.sdk.tools.utils.view.ViewRadiusHelper
import com.peltelin.driver.R

internal class ImageCornerRunnable(private val imageView: ImageView) : Runnable {

    override fun run() {
        ViewRadiusHelper(imageView).apply {
            setRadius(ScreenUtil.dimenToPx(R.dimen._18_dp))
        }
    }
}
