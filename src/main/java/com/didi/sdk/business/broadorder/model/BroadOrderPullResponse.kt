package com.didi.sdk.business.broadorder.model

/**
 * The answer to a pull of broad orders: its own end-off scene and intercept page info, and the
 * order it carries.
 */
class BroadOrderPullResponse {

    var mBroadOrder: BroadOrder? = null

    var mEndOffScene: Int = 0

    var mInterceptPageInfo: String? = null
}
