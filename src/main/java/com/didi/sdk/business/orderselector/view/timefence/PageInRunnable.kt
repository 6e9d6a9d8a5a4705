/*
 * Deferred page-in start that skips fragments no longer added or already being removed.
 */
package com.didi.sdk.business.orderselector.view.timefence

internal class PageInRunnable(private val fragment: TimeFenceInterceptFragment): Runnable {
    override fun run() {
        if (fragment.isAdded && !fragment.isRemoving) {
            fragment.startPageIn()
        }
    }
}
