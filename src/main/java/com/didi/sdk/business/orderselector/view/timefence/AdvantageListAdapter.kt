/*
 * Adapter for the advantage item list: each view holder inflates the advantage list item layout
 * and wraps it in ViewHolder, which binds the title and icon.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.adapterview.BaseAdapter
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

internal class AdvantageListAdapter: BaseAdapter<OrderSelectorDisableInfo.AdvantageInfo.Item>() {
    override fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item> {
        // Passing parent with attachToRoot false applies its layout params without adding the view
        // to it.
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.layout_order_selector_advantage_list_item, parent, false)
        return ViewHolder(view)
    }
}
