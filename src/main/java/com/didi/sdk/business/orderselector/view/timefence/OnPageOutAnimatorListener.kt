/*
 * Calls FragmentUtils.finishPageOut with the fragment once the page-out animation ends, not when
 * it starts.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.didi.sdk.foundation.tools.FragmentUtils

internal class OnPageOutAnimatorListener(private val fragment: TimeFenceInterceptFragment): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        FragmentUtils.finishPageOut(fragment)
    }
}
