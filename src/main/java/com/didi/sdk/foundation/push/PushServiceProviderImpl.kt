/*
 * Implements PushServiceProvider by forwarding each DiPush-related call to the DiPush object, and
 * adds only connection checks around starting and stopping. Starting and stopping run the DiPush
 * step before the third-party step. The third-party start, stop and jump overrides have empty
 * bodies, getThirdPartyPushId returns an empty string, and isThirdPartyPushConnected returns
 * false. Both general connection queries report only DiPush's state. Listener and receiver
 * registrations pass their nullable arguments through unchanged, so null handling is left to
 * DiPush.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPush
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * The ServiceProvider annotation lists this class as an implementation of PushServiceProvider for
 * SPI lookup, so callers reach it through that interface.
 */
@ServiceProvider(value = [PushServiceProvider::class])
class PushServiceProviderImpl : PushServiceProvider {
    /**
     * The context is not used; init only calls DiPush.registerAll, and release reverses it with
     * unregisterAll.
     */
    override fun init(context: Context) {
        DiPush.registerAll()
    }

    override fun release() {
        DiPush.unregisterAll()
    }

    /**
     * The no-argument start goes through startDiPush(), which passes isOffline = false, so it
     * behaves like startPush(false).
     */
    override fun startPush() {
        startDiPush()
        startThirdPartyPush()
    }

    override fun startPush(isOffline: Boolean) {
        startDiPush(isOffline)
        startThirdPartyPush()
    }

    override fun stopPush() {
        this.stopDiPush()
        this.stopThirdPartyPush()
    }

    override fun startThirdPartyPush() {
    }

    override fun stopThirdPartyPush() {
    }

    override fun isThirdPartyPushConnected(): Boolean {
        return false
    }

    override fun isDiPushConnected(): Boolean {
        return DiPush.isConnected()
    }

    override fun showDiPushConnectedNotification() {
        DiPush.showDiPushConnectedNotification()
    }

    /**
     * The isConnected guard means a second start while the link is up does nothing, and isOffline
     * has an effect only when a new connection is actually started.
     */
    override fun startDiPush(isOffline: Boolean) {
        if (!DiPush.isConnected()) {
            DiPush.startDiPush(isOffline)
        }
    }

    override fun handleThirdPartyJump(intent: Intent) {

    }

    /**
     * This guard mirrors the one on start: when DiPush reports no connection, stopping is skipped,
     * so a repeated stop call does nothing here.
     */
    override fun stopDiPush() {
        if (DiPush.isConnected()) {
            DiPush.stopDiPush()
        }
    }

    override fun startDiPush() {
        startDiPush(false)
    }

    /**
     * This gives the same answer as isDiPushConnected; the third-party state, which is always
     * false here, is not combined into it.
     */
    override fun isPushConnected(): Boolean {
        return DiPush.isConnected()
    }

    override fun clearAllDiPushNotification() {
        DiPush.clearAllDiPushNotification()
    }

    override fun showDiPushConnectingNotification() {
        DiPush.showDiPushConnectingNotification()
    }

    /**
     * Each register and unregister pair forwards to the DiPush method of the same name, and this
     * class keeps no listener bookkeeping of its own.
     */
    override fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPush.registerDiPushListener(listener)
    }

    override fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPush.unregisterDiPushListener(listener)
    }

    override fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPush.registerDiPushConnectStateListener(listener)
    }

    override fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPush.unregisterDiPushConnectStateListener(listener)
    }

    override fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPush.registerCommonDiPushListener(listener)
    }

    override fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPush.unregisterCommonDiPushListener(listener)
    }

    override fun registerDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPush.registerDiPushOnStartListener(listener)
    }

    override fun unregisterDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPush.unregisterDiPushOnStartListener(listener)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPush.registerDmcDiPushListener(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPush.unregisterDmcDiPushListener(listener)
    }

    override fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?) {
        DiPush.registerDiPushOfflineReceiver(receiver)
    }

    override fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?) {
        DiPush.registerDiPushOnlineReceiver(receiver)
    }

    override fun handleThirdPartyJump(msgJsonStr: String) {

    }

    override fun getThirdPartyPushId(context: Context, pushKey: String): String {
        return ""
    }

    /**
     * The Message overloads return DiPush's BigInteger result unchanged, and this class does not
     * check it.
     */
    override fun sendMessage(msgType: MsgType, msg: Message): BigInteger {
        return DiPush.sendMessage(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: Message): BigInteger {
        return DiPush.sendMessage(msgType, msg)
    }

    /**
     * A BinaryMsg is a Wire message, so it goes through the Message overload.
     */
    override fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger {
        return DiPush.sendMessage(msgType, msg)
    }

    /**
     * This is the only sendMessage overload that takes a nullable payload and may return null;
     * both the payload and the result pass straight through to and from DiPush.
     */
    override fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        return DiPush.sendMessage(msgType, bytes)
    }
}
