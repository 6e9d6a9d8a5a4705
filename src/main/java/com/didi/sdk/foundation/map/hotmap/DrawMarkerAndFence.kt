package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.didi.common.map.RouterManager
import com.didi.sdk.foundation.map.xmaprouter.data.RouterInfo

/**
 * Draws the hot-map markers. Their images load with Glide; once they are in place, the marker's route is shown or
 * animated on the map through its router manager.
 */
class DrawMarkerAndFence(internal val context: Context, internal val routerManager: RouterManager) {
    internal val handler = Handler(Looper.getMainLooper())

    interface OnResourceReadyCallBack {
        fun onSuccess()
    }

    /**
     * A marker with a background image and, when iconUrl is given, an icon on it.
     */
    fun drawMixMarker(backgroundUrl: String, iconUrl: String?, routerInfo: RouterInfo, animated: Boolean): LinearLayout {
        val rootView = LinearLayout(context)
        val markerImage = ImageView(context)
        rootView.addView(markerImage)
        Glide.with(context)
            .load(backgroundUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(MixMarkerTarget(this, rootView, iconUrl, markerImage, ResourceReadyListener(this, animated, routerInfo)))
        return rootView
    }

    /**
     * A marker of a single image.
     */
    fun drawAloneMarker(imageUrl: String, routerInfo: RouterInfo, animated: Boolean): ImageView {
        val image = ImageView(context)
        Glide.with(context)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(AloneMarkerTarget(image, ResourceReadyListener(this, animated, routerInfo)))
        return image
    }
}

internal fun getRouterManager(owner: DrawMarkerAndFence): RouterManager = owner.routerManager

internal fun getHandler(owner: DrawMarkerAndFence): Handler = owner.handler

internal fun getContext(owner: DrawMarkerAndFence): Context = owner.context
