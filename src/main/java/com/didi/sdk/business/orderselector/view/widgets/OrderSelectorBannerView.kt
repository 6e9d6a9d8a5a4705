package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider

/**
 * The banner row of the order list: the texts of its items over the first item's background colour.
 */
class OrderSelectorBannerView(context: Context) : TextView(context) {

    init {
        val padding = (12 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setData(items: List<OrderSelectorServiceProvider.CyborgDiversionInfo>?) {
        text = items.orEmpty().joinToString("\n") { it.text.orEmpty() }
        val color = items?.firstOrNull()?.bgStartColor ?: return
        try {
            setBackgroundColor(Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            // no background for a colour that doesn't parse
        }
    }
}
