package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * A stateless object, so every use shares this same no-op instance.
 */
object ExtFunUtilKtGetSelfViewModel : Function1<ViewModel, Unit> {
    // Empty receiver block: nothing is done with the view model.
    override fun invoke(receiver: ViewModel) {
    }
}
