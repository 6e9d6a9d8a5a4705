package com.didi.sdk.business.modesettings.model

/**
 * One choice of a mode setting as the page lists it.
 */
open class RealItems {

    /**
     * Whether orders must lie on the direct route; [selected] is 1 for the chosen item, else 0.
     */
    class IsDirect : RealItems() {
        var text: String? = null
        var selected: Int = 0
    }
}
