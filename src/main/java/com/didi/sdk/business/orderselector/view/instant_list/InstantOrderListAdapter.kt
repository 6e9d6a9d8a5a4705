/*
 * Feeds a RecyclerView from a flat list of Data rows whose type picks the holder. setData replaces
 * all rows at once. Each order row writes its route and price and tags its grab button with the
 * InstantOrder, so the one shared click listener can read the order back. onIdle uses the
 * RecyclerView remembered on attach to report which order ids are on screen.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.InstantOrder
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

/**
 * The instant order list's rows: a banner row, then the orders. A click on an order's grab button reaches
 * [listener] with the order as the button's tag.
 */
class InstantOrderListAdapter(private val listener: View.OnClickListener) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    class Data(
        val type: Int,
        val order: InstantOrder? = null,
        val items: List<OrderSelectorServiceProvider.CyborgDiversionInfo>? = null
    )

    private class OrderViewHolder(view: View) : BaseRecyclerViewHolder(view) {
        override fun bind(itemData: Data, position: Int, listener: View.OnClickListener) {
            // A row without an order is left unbound, so a recycled view keeps whatever it showed
            // before.
            val order = itemData.order ?: return
            // A null name or price prints as the word null in this template.
            itemView.findViewById<TextView>(R.id.orderText).text = "${order.fromName} → ${order.toName}  ${order.price}"
            itemView.findViewById<View>(R.id.grabButton).apply {
                tag = order
                setOnClickListener(listener)
            }
        }
    }

    private val data = mutableListOf<Data>()
    private var recyclerView: RecyclerView? = null

    fun setData(rows: List<Data>) {
        data.clear()
        data.addAll(rows)
        // Every row may have changed, so the whole list is redrawn rather than single items.
        notifyDataSetChanged()
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int) = data[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        if (viewType == TYPE_BANNER) {
            BannerViewHolder(OrderSelectorBannerView(parent.context))
        } else {
            OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_instant_order, parent, false))
        }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) =
        holder.bind(data[position], position, listener)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * The list stopped after a scroll: reports the orders now in view.
     */
    fun onIdle() {
        // Returns quietly before the adapter is attached, or when the layout manager is not
        // linear.
        val manager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = manager.findFirstVisibleItemPosition()
        // The manager gives -1 when no row is visible, and nothing is tracked then.
        if (first < 0) {
            return
        }
        // For example, visible positions 0 to 3 with the banner at 0 yield the ids at 1 to 3, sent
        // as "a,b,c". getOrNull skips positions past the end of data.
        val orderIds = (first..manager.findLastVisibleItemPosition()).mapNotNull { data.getOrNull(it)?.order?.orderId }
        TrackService.getInstance().track("kf_order_selector_order_sw", mapOf("order_ids" to orderIds.joinToString(",")))
    }

    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_ORDER = 2
    }
}
