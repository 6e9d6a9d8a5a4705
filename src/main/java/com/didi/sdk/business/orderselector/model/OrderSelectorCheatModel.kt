/*
 * Builds a cheat model from an optional existing one by attaching it first and then setting type
 * to 3.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel

class OrderSelectorCheatModel(
    val cheatModel: BroadOrderCheatModel? = null
): BroadOrderCheatModel() {

    init {
        this.cheatModel?.let { attach(it) }

        type = 3
    }
}
