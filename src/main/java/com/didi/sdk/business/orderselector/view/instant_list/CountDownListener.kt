package com.didi.sdk.business.orderselector.view.instant_list

/**
 * Hears a CountDownJob: the milliseconds left on each tick, then its end.
 */
abstract class CountDownListener {

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()
}
