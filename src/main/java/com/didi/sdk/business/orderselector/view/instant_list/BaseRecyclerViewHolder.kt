package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the instant order list; [listener] hears the clicks on the row's controls.
 */
abstract class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener)
}
