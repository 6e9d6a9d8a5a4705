/*
 * Publishes close-countdown progress into the task's auto-refresh live data and runs the supplied
 * callback when the countdown ends, after cancelling the task's countdown job.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import kotlin.math.ceil

class CloseRefreshTimeCountListener(private val task: InstantOrderListViewModel.StartCloseCountDownTask, private val onFinish: () -> Unit) : CountDownListener() {

    override fun onTick(millisUntilFinished: Long) {
        //执行中
        task.refreshCallback?.invoke(true)
        // The live data must already hold a state, because the `!!` throws on null; the existing
        // object is updated in place and set again.
        task.liveData.value = task.liveData.value!!.apply {
            this.status = 2
            // Rounds remaining time up to whole seconds, so 1500 ms shows 2 and 1 ms shows 1.
            this.countDown = ceil(millisUntilFinished * 1.0 / 1000).toLong()
            tag = packageUniqueOrder()
        }
    }

    override fun onFinish() {
        task.countDownJob?.cancel()
        onFinish.invoke()
    }
}
