package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.view.instant_list.CountDownJob

/**
 * The time fence that keeps the driver from taking orders: its disable info while it holds, counted down over its
 * count_down seconds; at the end the disallow state turns null.
 */
class TimeFenceInterceptViewModel : ViewModel() {

    private val disallowState = MutableLiveData<OrderSelectorDisableInfo?>()
    private var countDownJob: CountDownJob? = null

    /**
     * Shows [disableInfo] and counts its time down from now, in place of any earlier count.
     */
    fun disallow(disableInfo: OrderSelectorDisableInfo) {
        countDownJob?.cancel()
        disallowState.value = disableInfo
        countDownJob = CountDownJob(disableInfo.countDown * 1000, DisallowTimeCountListener(this)).start()
    }

    override fun onCleared() {
        countDownJob?.cancel()
    }

    companion object {
        internal fun disallowState(viewModel: TimeFenceInterceptViewModel) = viewModel.disallowState
    }
}
