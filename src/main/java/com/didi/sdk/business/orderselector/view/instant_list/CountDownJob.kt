package com.didi.sdk.business.orderselector.view.instant_list

import android.os.CountDownTimer

/**
 * Counts [totalMillis] down on the main thread, telling [listener] each second and at the end.
 */
class CountDownJob(totalMillis: Long, private val listener: CountDownListener) {

    private val timer = object : CountDownTimer(totalMillis, 1000L) {
        override fun onTick(millisUntilFinished: Long) = listener.onTick(millisUntilFinished)

        override fun onFinish() = listener.onFinish()
    }

    fun start(): CountDownJob {
        timer.start()
        return this
    }

    fun cancel() {
        timer.cancel()
    }
}
