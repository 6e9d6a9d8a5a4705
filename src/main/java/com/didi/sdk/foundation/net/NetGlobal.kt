package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.foundation.net.biz.CommonRequestCallback
import com.lzy.okgo.thirtysevencbxnm.thirtysevenjfuvwfm
import java.util.concurrent.Executors

/**
 * The net layer's shared parts: the log, the app context, toasts and the request thread.
 */
object NetGlobal {

    private const val TAG = "NetGlobal"

    private val logger by lazy(LogServiceProvider)
    private val contextProvider by lazy(ContextProviderServiceProvider)

    /**
     * One request at a time, in the order they are sent.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun i(msg: String) {
        logger.info(TAG, msg)
    }

    @JvmStatic
    fun context(): Context = contextProvider.appContext

    @JvmStatic
    fun show(msg: String) {
        ToastService.getInstance().showToast(msg)
    }

    /**
     * GETs url on the request thread; the reply, parsed as clazz, reaches listener through [CommonRequestCallback].
     */
    @JvmStatic
    fun <T> get(url: String, tag: String?, clazz: Class<T>, listener: ResponseListener<T>) {
        val callback = CommonRequestCallback(tag, clazz, listener)
        executor.execute {
            val body = try {
                thirtysevenjfuvwfm.get(url)
            } catch (e: Exception) {
                callback.onError(e)
                return@execute
            }
            callback.onResponse(body)
        }
    }
}
