/*
 * Declares everything PushService delegates to. It covers setting up and releasing push, and
 * starting and stopping the long connection and third-party push together or separately. It also
 * covers checking connection state, showing or clearing status notifications, registering
 * listeners and receivers, and sending messages over the connection. PushService takes its members
 * from one implementation found by the service loader, so a member added here must be implemented
 * there.
 */
package com.didi.sdk.business.api.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.foundation.spi.annotation.ServiceInterface
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * 推送服务: 长连接 (DiPush) 与第三方推送. PushService.getInstance() 转发给注册的实现.
 */
@ServiceInterface
interface PushServiceProvider {
    fun init(context: Context)
    fun release()
    fun startPush()
    fun startPush(isOffline: Boolean)
    fun stopPush()
    fun startThirdPartyPush()
    fun stopThirdPartyPush()
    fun isThirdPartyPushConnected(): Boolean
    fun isDiPushConnected(): Boolean
    fun showDiPushConnectedNotification()
    fun startDiPush(isOffline: Boolean)
    /**
     * handleThirdPartyJump is overloaded: this form takes the launching Intent, and the later one
     * takes the message as JSON text.
     */
    fun handleThirdPartyJump(intent: Intent)
    fun stopDiPush()
    fun startDiPush()
    fun isPushConnected(): Boolean
    fun clearAllDiPushNotification()
    fun showDiPushConnectingNotification()
    /**
     * Every listener parameter here is nullable, so implementations must accept null in both
     * register and unregister calls.
     */
    fun registerDiPushListener(listener: AbsPushRcvDataListener?)
    fun unregisterDiPushListener(listener: AbsPushRcvDataListener?)
    fun registerDiPushConnectStateListener(listener: IConnectionRspListener?)
    fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?)
    fun registerCommonDiPushListener(listener: CommonDiPushListener?)
    fun unregisterCommonDiPushListener(listener: CommonDiPushListener?)
    fun registerDiPushOnStartListener(listener: OnStartPushListener?)
    fun unregisterDiPushOnStartListener(listener: OnStartPushListener?)
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?)
    fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?)
    fun handleThirdPartyJump(msgJsonStr: String)
    /**
     * The return type is non-null, so an implementation must return some string even when no id
     * exists for pushKey.
     */
    fun getThirdPartyPushId(context: Context, pushKey: String): String
    /**
     * The message type comes as a MsgType or a raw int, and the body as a Wire message, a
     * BinaryMsg or raw bytes. Only the raw-bytes form may return null instead of a BigInteger.
     */
    fun sendMessage(msgType: MsgType, msg: Message): BigInteger
    fun sendMessage(msgType: Int, msg: Message): BigInteger
    fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger?
}
