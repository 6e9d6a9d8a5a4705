/*
 * Receives pay push payloads, parses them into a PaidHomeMsg and forwards each successful result
 * to MsgDispatcher.
 */
package com.peltelin.driver.msg.listener

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.HhPayDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgDispatcher
import com.peltelin.driver.msg.model.PaidHomeMsg
import org.json.JSONObject

@ServiceProvider(value = [DiPushListener::class])
class PayPushListener : HhPayDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        // Any exception from parsing is logged and turned into null, so a bad payload is dropped
        // instead of escaping the push callback.
        val msg = try {
            PaidHomeMsg.parse(data.toString())
        } catch (ex: Exception) {
            LogService.getInstance()
                .error("Failed to parse PaidBroadcastCardEntity.", ex)
            null
        }
        if (msg != null) {
            MsgDispatcher.dispatch(msg)
        }
    }

}
