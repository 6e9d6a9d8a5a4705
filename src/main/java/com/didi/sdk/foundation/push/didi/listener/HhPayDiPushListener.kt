package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener
import org.json.JSONObject

/**
 * 接收首页支付消息, 载荷为 JSON
 */
abstract class HhPayDiPushListener : AbsDiPushListener() {
    final override fun getMsgTypeEnum() = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum() = PushMessageType.kPushMessageTypeHhPayReq

    final override fun handleMsg(msg: Any) {
        onReceive(JSONObject(String(msg as ByteArray)))
    }

    abstract fun onReceive(data: JSONObject?)
}
