/*
 * Holds the icon and title views of one advantage list row, finds them once in onCreateView and
 * fills them from each bound item.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.View
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView
import com.didi.sdk.tools.widgets.adapterview.BaseViewHolder

internal class ViewHolder(itemView: View): BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item>(itemView) {

    private val rootView: View = itemView
    private var iconView: NetImageView? = null
    private var titleView: KfTextView? = null

    fun getItemView() = rootView

    override fun onCreateView(itemView: View?) {
        // Views stay null if itemView is null or lacks the id, and binding then skips them.
        iconView = itemView?.findViewById(R.id.icon)
        titleView = itemView?.findViewById(R.id.title)
    }

    override fun bindTo(item: OrderSelectorDisableInfo.AdvantageInfo.Item?) {
        // A null item leaves the row's previous title and icon in place.
        if (null != item) {
            titleView?.text = item.title
            iconView?.setImageUrl(item.imageUrl, R.drawable.ic_bg_default_round)
        }
    }
}
