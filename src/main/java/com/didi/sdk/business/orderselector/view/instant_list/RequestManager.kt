/*
 * Sends a grab on a new thread: the order id and a cheat type are posted as a form through
 * InstantOrderRequestManager.request, and the JSON answer is parsed into GrabResponse. The result
 * is posted back through ThreadUtils to OnGrabSucceedCallback, either as the order detail or as a
 * failure.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.serving.model.OrderI
import com.didi.sdk.business.orderselector.model.InstantOrder
import com.didi.sdk.business.orderselector.model.OrderSelectorCheatModel
import com.didi.sdk.tools.utils.ThreadUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.net.URLEncoder

/**
 * Sends the driver's grab of an order to the order service; the answer goes to OnGrabSucceedCallback on the main
 * thread.
 */
class RequestManager(val viewModel: InstantOrderListViewModel) {

    fun grab(order: InstantOrder) {
        // A new callback is created for each grab, before the thread starts.
        val callback = OnGrabSucceedCallback(this)
        // The order id is URL-encoded as UTF-8; the cheat type comes from a fresh
        // OrderSelectorCheatModel.
        val form = "order_id=${URLEncoder.encode(order.orderId, "UTF-8")}&cheat_type=${OrderSelectorCheatModel().type}"
        Thread {
            // Success needs errno 0 and non-null data. Network errors, non-200 answers, malformed
            // JSON and other errno values all end in onFail.
            val orderI = try {
                Gson().fromJson(InstantOrderRequestManager.request(GRAB_URL, form), GrabResponse::class.java)
                    ?.takeIf { it.errno == 0 }?.data
            } catch (e: IOException) {
                null
            } catch (e: JsonParseException) {
                null
            }
            ThreadUtils.post {
                if (orderI != null) callback.onGetOrderDetail(orderI) else callback.onFail()
            }
        }.start()
    }

    private class GrabResponse {
        /**
         * An answer with no errno keeps the default 0, so then only data decides success.
         */
        @SerializedName("errno")
        var errno: Int = 0

        @SerializedName("data")
        var data: OrderI? = null
    }

    companion object {
        const val GRAB_URL = "http://order.example/orderselector/grab"
    }
}
