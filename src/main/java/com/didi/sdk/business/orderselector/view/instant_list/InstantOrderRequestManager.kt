/*
 * Runs the list requests of the instant order tab. requestData reports the start at once on the
 * calling thread, reads the list on a new thread, and posts the body back through ThreadUtils.
 * There deliver turns it into exactly one callback: cancelled, network error, failure, one of the
 * intercepts, or success. postRefresh wraps an action and a later requestData into an
 * OrderListRunnable. request is the shared HTTP helper that grabs also use.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.constants.RequestScene
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Fetches the instant order list from the order service off the main thread and reports each request to
 * [callback] on the main thread.
 */
class InstantOrderRequestManager(private val callback: FetchDataCallback<InstantOrderListResponse>) {

    /**
     * The refresh target a Wrapper carries; postRefresh passes requestData as this target.
     */
    fun interface Refresher {
        fun refresh(source: RequestEnv?)
    }

    /**
     * An action to run, then a refresh from [source]; OrderListRunnable runs it.
     */
    class Wrapper(val action: () -> Unit, val refresher: Refresher, val source: RequestEnv?)

    /**
     * Set by cancel and read only in deliver, which runs where ThreadUtils posts.
     */
    private var cancelled = false

    /**
     * A null env is the driver's own refresh.
     */
    fun requestData(reqEnv: RequestEnv?) {
        // For example, a null env becomes REFRESH with MANUAL, and the enum names lowercased give
        // scene=refresh&operation=manual.
        val env = reqEnv ?: RequestEnv(RequestScene.REFRESH, OperationType.MANUAL)
        // Runs synchronously before the thread starts, so the loading state is posted before any
        // answer can arrive.
        callback.onRequestStart(env)
        val url = "$LIST_URL?scene=${env.requestScene.name.lowercase()}&operation=${env.operationType.name.lowercase()}" +
            "&page_index=${OrderSelectorConstants.DEFAULT_PAGING_INDEX}&page_size=${OrderSelectorConstants.DEFAULT_PAGING_SIZE}"
        // Each call starts its own thread, so two quick calls can deliver in either order.
        Thread {
            val body = try {
                request(url, null)
            } catch (e: IOException) {
                // Timeouts and non-200 answers also end here as IOException, and deliver turns a
                // null body into onNetworkError.
                null
            }
            ThreadUtils.post { deliver(env, body) }
        }.start()
    }

    fun postRefresh(action: () -> Unit, source: RequestEnv) {
        ThreadUtils.post(OrderListRunnable(Wrapper(action, Refresher(::requestData), source)))
    }

    /**
     * Requests still on their way are then reported as cancelled.
     */
    fun cancel() {
        cancelled = true
    }

    private fun deliver(env: RequestEnv, body: String?) {
        // Cancellation wins over any body, good or bad.
        if (cancelled) {
            callback.onRequestCancelled(env)
            return
        }
        if (body == null) {
            callback.onNetworkError(env)
            return
        }
        // Malformed JSON gives a null response, which becomes a fetch failure below.
        val response = try {
            Gson().fromJson(body, InstantOrderListResponse::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val data = response?.data
        val disableInfo = data?.disableInfo
        val speedInterceptInfo = data?.speedInterceptInfo
        val speedUnknownInfo = data?.speedUnknownInfo
        val onlineStatus = data?.onlineStatus
        // The order of these checks is their priority. For example, an answer with errno 0 that
        // carries both disable info and speed info only reaches onDisallow.
        when {
            // A non-null data implies a parsed response, so errno is only read from a response
            // that exists.
            data == null || response.errno != 0 -> callback.onFetchFail(env)
            disableInfo != null -> callback.onDisallow(env, disableInfo)
            speedInterceptInfo != null -> callback.onOverSpeeding(env, speedInterceptInfo)
            speedUnknownInfo != null -> callback.onFailedToAcquireSpeed(env, speedUnknownInfo)
            onlineStatus != null -> callback.onStartOffIntercept(env, onlineStatus)
            else -> callback.onFetchSucceed(env, response)
        }
    }

    companion object {
        const val LIST_URL = "http://order.example/orderselector/list"

        /**
         * GETs [url], or POSTs [form] to it when given; any answer but 200 is an IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun request(url: String, form: String?): String {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                // Ten seconds each for connecting and for reading; either timeout throws
                // IOException.
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                // A null form leaves the default GET.
                if (form != null) {
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    // Kotlin's toByteArray encodes as UTF-8; callers must pass an already
                    // URL-encoded form.
                    connection.outputStream.use { it.write(form.toByteArray()) }
                }
                // Any code other than 200 throws, including other 2xx codes.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    throw IOException("HTTP ${connection.responseCode}")
                }
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                // Runs on both return and throw.
                connection.disconnect()
            }
        }
    }
}
