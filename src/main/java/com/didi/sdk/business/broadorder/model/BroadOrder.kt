package com.didi.sdk.business.broadorder.model

/**
 * An order broadcast to drivers, which one of them grabs.
 */
open class BroadOrder {

    var mOrderId: String? = null

    var mEndOffScene: Int = 0

    var mInterceptPageInfo: String? = null

    /**
     * Whether the order came from the order selector of the hitchhiking flavour.
     */
    var isFromHhOrderSelector: Boolean = false
}
