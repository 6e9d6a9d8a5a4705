/*
 * Builds a close-countdown task by passing the live data, optional countdown job and finish
 * callback straight to the StartCloseCountDownTask base, and keeps the view model as a private
 * property.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.orderselector.model.AutoRefreshState

class StartCloseCountDownTaskImpl(private val model: InstantOrderListViewModel, liveData: MutableLiveData<AutoRefreshState>, countDownJob: CountDownJob?, onFinish: () -> Unit) : InstantOrderListViewModel.StartCloseCountDownTask(liveData, countDownJob, onFinish)
