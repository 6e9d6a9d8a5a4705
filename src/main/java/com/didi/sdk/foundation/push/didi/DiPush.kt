package com.didi.sdk.foundation.push.didi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.listener.base.AbsDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DispatchMsgTask
import com.didi.sdk.foundation.push.log.PushLogger
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.sdk.tpush.IConnectionRspListener
import com.didi.sdk.tpush.PushClient
import com.didichuxing.foundation.spi.ServiceLoader
import com.google.gson.Gson
import com.peltelin.driver.R
import com.squareup.wire.Message
import com.squareup.wire.Wire
import java.lang.reflect.ParameterizedType
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 长连接推送: keeps the link to the push gateway and the listener lists, and hands each incoming message on, on the
 * main thread. An app push message (kMsgTypeAppPushMessageReq) carries a BinaryMsg whose type is a PushMessageType.
 */
object DiPush {
    private const val TAG = "DiPush -> "
    private const val CHANNEL_ID = "di_push"
    private const val NOTIFICATION_ID = 0x7d1

    private val client = PushClient.getInstance()
    private val diPushListeners = CopyOnWriteArrayList<AbsDiPushListener>()
    private val commonListeners = CopyOnWriteArrayList<CommonDiPushListener>()
    private val dmcListeners = CopyOnWriteArrayList<DmcDiPushListener<*>>()
    private val onStartListeners = CopyOnWriteArrayList<OnStartPushListener>()
    private val receivers = CopyOnWriteArrayList<BroadcastReceiver>()

    private val context: Context
        get() = ContextProviderService.getInstance().appContext

    init {
        client.registerConnectionListener(IConnectionRspListener { connected ->
            val action = if (connected) PushConstants.ACTION_PUSH_CONNECTED else PushConstants.ACTION_LINK_STATE_OFFLINE
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(action))
        })
        client.registerDataListener(object : AbsPushRcvDataListener() {
            override fun onReceive(msgType: Int, data: ByteArray) {
                ThreadUtils.post { dispatch(msgType, data) }
            }
        })
        registerAll()
    }

    @JvmStatic
    fun isConnected(): Boolean = client.isConnected

    @JvmStatic
    fun startDiPush(isOffline: Boolean) {
        onStartListeners.forEach { it.onStartPush(isOffline) }
        client.start(PushConstants.DEFAULT_PUSH_HOST, PushConstants.DEFAULT_PUSH_PORT)
    }

    @JvmStatic
    fun stopDiPush() {
        client.stop()
    }

    /**
     * Registers every DiPushListener that the service loader finds, once per class.
     */
    @JvmStatic
    fun registerAll() {
        ServiceLoader.load(DiPushListener::class.java).forEach { listener ->
            if (listener is AbsDiPushListener && diPushListeners.none { it.javaClass == listener.javaClass }) {
                diPushListeners.add(listener)
            }
        }
    }

    /**
     * Drops the listeners that registerAll added and takes the online and offline receivers off the local broadcasts.
     */
    @JvmStatic
    fun unregisterAll() {
        diPushListeners.clear()
        val manager = LocalBroadcastManager.getInstance(context)
        receivers.forEach { manager.unregisterReceiver(it) }
        receivers.clear()
    }

    @JvmStatic
    fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?) {
        registerReceiver(receiver, PushConstants.ACTION_PUSH_CONNECTED)
    }

    @JvmStatic
    fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?) {
        registerReceiver(receiver, PushConstants.ACTION_LINK_STATE_OFFLINE)
    }

    private fun registerReceiver(receiver: BroadcastReceiver?, action: String) {
        receiver ?: return
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, IntentFilter(action))
        receivers.add(receiver)
    }

    /**
     * The link notification, shown while the app is in the background: "connected".
     */
    @JvmStatic
    fun showDiPushConnectedNotification() {
        notify(R.string.push_notification_connected)
    }

    @JvmStatic
    fun showDiPushConnectingNotification() {
        notify(R.string.push_notification_connecting)
    }

    @JvmStatic
    fun clearAllDiPushNotification() {
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID)
    }

    private fun notify(textId: Int) {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(NotificationChannelCompat.Builder(CHANNEL_ID,
                NotificationManagerCompat.IMPORTANCE_LOW).setName(context.getString(R.string.push_notification_channel)).build())
        manager.notify(NOTIFICATION_ID, NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_sync)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(textId))
                .setOngoing(true)
                .build())
    }

    @JvmStatic
    fun sendMessage(msgType: MsgType, msg: Message): BigInteger = sendMessage(msgType.value, msg)

    @JvmStatic
    fun sendMessage(msgType: Int, msg: Message): BigInteger = client.send(msgType, msg.toByteArray())

    @JvmStatic
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? = bytes?.let { client.send(msgType, it) }

    @JvmStatic
    fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        listener?.let { client.registerDataListener(it) }
    }

    @JvmStatic
    fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        client.unregisterDataListener(listener)
    }

    @JvmStatic
    fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let { client.registerConnectionListener(it) }
    }

    @JvmStatic
    fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        client.unregisterConnectionListener(listener)
    }

    @JvmStatic
    fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        listener?.let { commonListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        commonListeners.remove(listener)
    }

    @JvmStatic
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        listener?.let { dmcListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        dmcListeners.remove(listener)
    }

    @JvmStatic
    fun registerDiPushOnStartListener(listener: OnStartPushListener?) {
        listener?.let { onStartListeners.addIfAbsent(it) }
    }

    @JvmStatic
    fun unregisterDiPushOnStartListener(listener: OnStartPushListener?) {
        onStartListeners.remove(listener)
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(msgType: Int, data: ByteArray) {
        if (msgType != MsgType.kMsgTypeAppPushMessageReq.value) {
            return
        }
        val msg = try {
            Wire().parseFrom(data, BinaryMsg::class.java)
        } catch (e: Exception) {
            PushLogger.e(TAG, "Bad app push message. " + e.localizedMessage)
            return
        }
        val type = msg.type ?: return
        val payload = msg.payload?.toByteArray() ?: ByteArray(0)
        diPushListeners.filter { it.getMsgTypeEnum().value == msgType && it.getPayloadTypeEnum().value == type }
                .forEach { DispatchMsgTask(it, payload)() }
        commonListeners.filter { it.getTargetMsgType() == type }
                .forEach { safely { it.onReceived(String(payload)) } }
        dmcListeners.filter { type in it.getTargetMsgTypes() }
                .forEach { safely { receiveDmc(it as DmcDiPushListener<Any?>, type, String(payload)) } }
    }

    /**
     * Reads the JSON payload into the type argument that the listener gives DmcDiPushListener.
     */
    private fun receiveDmc(listener: DmcDiPushListener<Any?>, type: Int, json: String) {
        val dataType = listener.javaClass.genericInterfaces.filterIsInstance<ParameterizedType>()
                .firstOrNull { it.rawType == DmcDiPushListener::class.java }?.actualTypeArguments?.get(0) ?: Any::class.java
        listener.onReceived(DmcMsg(type, Gson().fromJson<Any?>(json, dataType)))
    }

    private fun safely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            PushLogger.e(TAG, "Exception is handling push. " + e.localizedMessage)
        }
    }
}
