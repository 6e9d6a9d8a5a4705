/*
 * Receives marketing push payloads as JSON, converts them to a HomeMsg with Gson, stamps the
 * driver uid from DriverInfoService onto it and passes it to MsgDispatcher; null data or malformed
 * JSON ends without dispatch.
 */
package com.peltelin.driver.msg.listener

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.peltelin.driver.msg.MsgDispatcher
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.sdk.log.LogManager
import org.json.JSONObject

@ServiceProvider(value = [DiPushListener::class])
class MarketingPushListener : HhMarketingMsgDiPushListener() {

    override fun onReceive(data: JSONObject?) {
        // The JSONObject is turned back into a string because parse reads text; null data never
        // reaches parse.
        val msg = data?.toString()?.let { parse(it) }
        if (msg != null) {
            MsgDispatcher.dispatch(msg)
        }
    }

    /**
     * 解析服务端下发的营销消息
     */
    fun parse(dataObj: String?): HomeMsg? {
        val msg = try {
            Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            LogManager.getInstance().error("HomeMsg", "Failed to parse data. ", e)
            null
        }
        // The uid is set after parsing, so it is not read from the payload.
        msg?.mUid = DriverInfoService.getInstance().uid
        return msg
    }
}
