package com.didi.sdk.foundation.tools

import androidx.fragment.app.Fragment

object FragmentUtils {
    /**
     * Ends a page that has played its page-out animation: the fragment leaves the manager that holds it.
     */
    @JvmStatic
    fun finishPageOut(fragment: Fragment) {
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }
}
