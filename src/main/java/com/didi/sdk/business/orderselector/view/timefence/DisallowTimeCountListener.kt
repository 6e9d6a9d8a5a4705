/*
 * Countdown that ignores ticks and, when it ends, clears the view model's disallow state by
 * setting it to null.
 */
package com.didi.sdk.business.orderselector.view.timefence

import com.didi.sdk.business.orderselector.view.instant_list.CountDownListener

internal class DisallowTimeCountListener(private val viewModel: TimeFenceInterceptViewModel): CountDownListener() {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        TimeFenceInterceptViewModel.disallowState(viewModel).value = null
    }
}
