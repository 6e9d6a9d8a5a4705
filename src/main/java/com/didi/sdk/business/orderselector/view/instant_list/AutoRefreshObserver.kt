/*
 * Shows the fragment's countdown view and starts it with the state's remaining and total time
 * whenever an auto-refresh state arrives; handleState can also be called directly.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView

internal class AutoRefreshObserver(private val fragment: InstantOrderListFragment) : Observer<AutoRefreshState> {
    override fun onChanged(state: AutoRefreshState) {
        handleState(state)
    }

    fun handleState(state: AutoRefreshState) {
        // Any other state value is ignored, so this never hides the view; requireView throws if
        // the fragment has no view.
        if (state.state == 2) {
            fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).visibility = View.VISIBLE
            fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView).start(state.remainingTime,state.totalTime)
        }
    }
}
