/*
 * Binds a banner row by passing the row data's items to its view, which must be an
 * OrderSelectorBannerView or the cast throws.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

class BannerViewHolder(val view: View) : BaseRecyclerViewHolder(view) {
    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        (view as OrderSelectorBannerView).setData(itemData.items)
    }
}
