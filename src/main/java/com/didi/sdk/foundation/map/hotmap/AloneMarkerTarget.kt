/*
 * Glide target for a marker that shows a single image: when the drawable has loaded, it is set on
 * the given ImageView, and then the optional callback is told of success.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class AloneMarkerTarget(private val image: ImageView, private val callback: DrawMarkerAndFence.OnResourceReadyCallBack?) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        image.setImageDrawable(resource)
        if (callback != null) {
            callback.onSuccess()
        }
    }
}
