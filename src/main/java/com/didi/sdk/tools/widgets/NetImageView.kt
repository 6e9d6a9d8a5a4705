package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * An image view that shows the image at a URL, with a placeholder until it is in (or when there is none).
 */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {

    fun setImageUrl(url: String?, placeholder: Int) {
        Glide.with(this).load(url).placeholder(placeholder).into(this)
    }
}
