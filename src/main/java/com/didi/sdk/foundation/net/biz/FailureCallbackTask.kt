package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse

/**
 * Hands the failure response to the owner's callback, if one is set.
 */
internal class FailureCallbackTask<T>(
    private val requestCallback: CommonRequestCallback<T>,
    private val error: BaseNetResponse
) : () -> Unit {

    override operator fun invoke() {
        // The callback is read when this runs, so if it is null by then the failure is dropped.
        requestCallback.callback?.onFailure(requestCallback.requestTag, error)
    }

}
