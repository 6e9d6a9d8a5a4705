package com.didi.sdk.business.broadorder.model

/**
 * The anti-cheat data sent with a grab; [type] tells which entry the grab came from.
 */
open class BroadOrderCheatModel {

    var type: Int = 0

    /**
     * The model this one was made from, if any.
     */
    var source: BroadOrderCheatModel? = null
        private set

    fun attach(model: BroadOrderCheatModel) {
        source = model
    }
}
