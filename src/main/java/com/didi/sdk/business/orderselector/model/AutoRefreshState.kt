package com.didi.sdk.business.orderselector.model

/**
 * A countdown's state: [status] 2 while it counts, [countDown] the seconds left of [totalTime].
 */
class AutoRefreshState(
    var status: Int = 0,
    var countDown: Long = 0,
    var totalTime: Long = 0
) {
    var tag: String? = null

    val state: Int
        get() = status

    val remainingTime: Long
        get() = countDown

    /**
     * A tag no other state has, so that each tick is told apart from the last.
     */
    fun packageUniqueOrder(): String = "$status-$countDown-${++sequence}"

    private companion object {
        var sequence = 0L
    }
}
