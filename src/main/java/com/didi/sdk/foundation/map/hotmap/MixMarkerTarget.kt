/*
 * Glide target for a marker built from a background and an optional icon: the loaded drawable
 * becomes the root layout's background, and then the icon URL, if there is one, is loaded in a
 * second request.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class MixMarkerTarget(@JvmField val owner: DrawMarkerAndFence, private val rootView: LinearLayout, private val imageUrl: String?, @JvmField val markerImage: ImageView,
                               @JvmField val callback: DrawMarkerAndFence.OnResourceReadyCallBack?) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        rootView.background = resource
        // With a null or empty icon URL, the icon view is hidden and success is reported here,
        // because no MarkerImageTarget will be created to report it.
        if (TextUtils.isEmpty(imageUrl)) {
            markerImage.visibility = View.GONE
            if (callback != null) {
                callback.onSuccess()
            }
            return
        }
        // The icon skips the disk cache; MarkerImageTarget fills markerImage and reports success
        // using this object's callback.
        Glide.with(getContext(owner))
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(MarkerImageTarget(this))
    }
}
