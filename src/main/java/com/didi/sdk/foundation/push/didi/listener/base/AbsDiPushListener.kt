package com.didi.sdk.foundation.push.didi.listener.base

/**
 * Base of the DiPush listeners: handleMsg gets the payload bytes of a message of this listener's types, reads them
 * and hands the result on. It may throw; DispatchMsgTask then logs it and drops the message.
 */
abstract class AbsDiPushListener : DiPushListener {
    abstract fun handleMsg(msg: Any)
}
