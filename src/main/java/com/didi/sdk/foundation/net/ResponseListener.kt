package com.didi.sdk.foundation.net

/**
 * Hears one request's result on the main thread, with the tag the request was sent with.
 */
interface ResponseListener<T> {

    fun onSuccess(tag: String?, data: T)

    fun onFailure(tag: String?, response: BaseNetResponse?)
}
