package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants

/**
 * Shows the seconds left until the list refreshes itself, of the whole countdown.
 */
class AutoRefreshCountDownView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    fun start(remainingTime: Long, totalTime: Long) {
        text = String.format(OrderSelectorConstants.AUTO_REFRESH_DESC, remainingTime, totalTime)
    }
}
