package com.didi.sdk.foundation.tools

import androidx.lifecycle.ViewModel

/**
 * Singleton no-op; passing it never allocates a new lambda object.
 */
object ExtFunctionUtilGetSelfViewModel : Function1<ViewModel, Unit> {
    // Empty receiver block: nothing is done with the view model.
    override fun invoke(receiver: ViewModel) {
    }
}
