/*
 * Back press finishes the fragment's activity, doing nothing when the fragment has none.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.activity.OnBackPressedCallback

internal class BackPressedCallback(private val fragment: TimeFenceInterceptFragment, enabled: Boolean): OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
