package com.didi.sdk.business.broadorder.model

/**
 * The anti-cheat data sent with a grab; [type] tells which entry the grab came from.
 */
open class BroadOrderCheatModel {

    var type: Int = 0

    /**
     * Takes on the data of [model].
     */
    fun attach(model: BroadOrderCheatModel) {
        type = model.type
    }
}
