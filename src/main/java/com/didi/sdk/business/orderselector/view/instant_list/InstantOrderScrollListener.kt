/*
 * Calls the adapter's onIdle once each time the list comes to rest after vertical movement;
 * onScrolled raises a flag that onScrollStateChanged consumes.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

class InstantOrderScrollListener(private val adapter: InstantOrderListAdapter) : RecyclerView.OnScrollListener() {
    /**
     * Cleared after onIdle, so an idle state with no movement since does nothing.
     */
    var isScrolled = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (isScrolled && newState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.e("orders", "onScrollStateChanged SCROLL_STATE_IDLE")
            adapter.onIdle()
            isScrolled = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Horizontal-only movement, with dy equal to 0, does not raise the flag.
        if (dy != 0) {
            isScrolled = true
        }
    }
}
