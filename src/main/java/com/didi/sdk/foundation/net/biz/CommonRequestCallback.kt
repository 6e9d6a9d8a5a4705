package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.ResponseListener
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson

/**
 * Turns a raw reply into the listener's success or failure on the main thread. An invalid-ticket reply
 * (errno [ERRNO_INVALID_TICKET]) also kicks the driver off first.
 */
class CommonRequestCallback<T>(
    val requestTag: String?,
    private val clazz: Class<T>,
    var callback: ResponseListener<T>?
) {

    fun onResponse(body: String) {
        val base = try {
            gson.fromJson(body, BaseNetResponse::class.java)
        } catch (e: RuntimeException) {
            onError(e)
            return
        }
        if (base.errno == ERRNO_INVALID_TICKET) {
            ThreadUtils.post(TicketExpiredTask)
        }
        if (base.errno == 0) {
            ThreadUtils.post(SuccessCallbackTask(this, gson.fromJson(body, clazz)))
        } else {
            ThreadUtils.post(FailureCallbackTask(this, base))
        }
    }

    fun onError(e: Exception) {
        val error = BaseNetResponse()
        error.errno = -1
        ThreadUtils.post(FailureCallbackTask(this, error))
    }

    companion object {
        const val ERRNO_INVALID_TICKET = 101

        private val gson = Gson()
    }
}
