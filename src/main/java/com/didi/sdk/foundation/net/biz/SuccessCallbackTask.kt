package com.didi.sdk.foundation.net.biz

/**
 * Hands the response data to the owner's callback, if one is set.
 */
internal class SuccessCallbackTask<T>(
    private val requestCallback: CommonRequestCallback<T>,
    private val data: T
) : () -> Unit {

    override operator fun invoke() {
        // The callback is read when this runs; if it is null, the data is dropped.
        requestCallback.callback?.onSuccess(requestCallback.requestTag, data)
    }

}
