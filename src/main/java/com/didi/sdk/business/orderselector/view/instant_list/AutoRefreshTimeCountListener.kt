/*
 * Feeds the instant order list's auto-refresh countdown into the view model: ticks publish the
 * remaining seconds, and the finish either starts a refresh or flags the view model as preparing
 * to close.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import kotlin.math.ceil

internal class AutoRefreshTimeCountListener(private val viewModel: InstantOrderListViewModel): AutoRefreshCountDownListener() {
    private var preparingToClose: Boolean = false
    override fun updatePreparingCloseFlag(flag: Boolean) {
        preparingToClose = flag
    }

    override fun onTick(millisUntilFinished: Long) {
        if (!preparingToClose) {
            val livedata = InstantOrderListViewModel.autoRefreshLiveData(viewModel)
            // The !! assumes the LiveData already holds a value; the same object is changed and
            // set again.
            livedata.value = livedata.value!!.apply {
                status = 2
                // Rounds up, so 1500 ms left shows 2 and 1 ms shows 1.
                countDown = ceil(millisUntilFinished * 1.0 / 1000).toLong()
            }
        }
    }

    override fun onFinish() {
        // A refresh needs the owner at least STARTED and the helper not closing; otherwise the
        // close flag is set.
        if (InstantOrderListViewModel.lifecycleOwner(viewModel)?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true &&
            !InstantOrderListViewModel.autoRefreshHelper(viewModel).isPreparingToClose()) {
            InstantOrderListViewModel.startRefresh(viewModel)
        } else {
            InstantOrderListViewModel.setPreparingToClose(viewModel, true)
        }
    }
}
