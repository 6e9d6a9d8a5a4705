/*
 * Second-stage Glide target of MixMarkerTarget: when the marker icon loads, it is put into the
 * owner's markerImage, which is then made visible. Only after that is the owner's optional
 * callback told of success.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.view.View

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class MarkerImageTarget(private val owner: MixMarkerTarget) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        owner.markerImage.setImageDrawable(resource)
        owner.markerImage.setVisibility(View.VISIBLE)
        if (owner.callback != null) {
            owner.callback.onSuccess()
        }
    }
}
