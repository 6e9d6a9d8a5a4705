package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * One shared instance serves every caller; it holds no state.
 */
object ExtFunUtilKtGetViewModel : Function1<ViewModel, Unit> {
    // Empty receiver block: nothing is done with the view model.
    override fun invoke(receiver: ViewModel) {
    }
}
