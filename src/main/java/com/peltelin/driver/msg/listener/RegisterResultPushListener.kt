/*
 * Receives registration-result push payloads, parses them with RegisterResultHomeMsg.parse and
 * dispatches the message when parsing succeeds.
 */
package com.peltelin.driver.msg.listener

import com.didi.sdk.business.api.LogService
import com.didi.sdk.foundation.push.didi.listener.HhRegisterResultDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.peltelin.driver.msg.MsgDispatcher
import com.peltelin.driver.msg.model.RegisterResultHomeMsg
import org.json.JSONObject

@ServiceProvider(value = [DiPushListener::class])
class RegisterResultPushListener : HhRegisterResultDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        if (data == null) {
            return
        }
        // Every parse exception is caught, logged and mapped to null, so malformed data produces
        // no dispatch and no crash in onReceive.
        val msg = try {
            RegisterResultHomeMsg.parse(data.toString())
        } catch (ex: Exception) {
            LogService.getInstance()
                .error("Failed to parse RegisterBroadcastCardEntity.", ex)
            null
        }
        if (msg != null) {
            MsgDispatcher.dispatch(msg)
        }
    }

}
