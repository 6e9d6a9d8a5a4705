package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * Stateless, so reusing this one instance across callers carries no shared state.
 */
object ExtFunctionUtilGetViewModel : Function1<ViewModel, Unit> {
    // Empty receiver block: nothing is done with the view model.
    override fun invoke(receiver: ViewModel) {
    }
}
