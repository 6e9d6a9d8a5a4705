package com.didi.sdk.business.orderselector.view.instant_list

/**
 * Hears the list's auto refresh countdown, and is told when the page prepares to close.
 */
abstract class AutoRefreshCountDownListener : CountDownListener() {

    abstract fun updatePreparingCloseFlag(flag: Boolean)
}
