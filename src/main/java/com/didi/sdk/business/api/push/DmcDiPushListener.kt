/*
 * Generic listener that declares several target message types and receives typed DmcMsg payloads.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg

interface DmcDiPushListener<T> {
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
    fun getTargetMsgTypes(): IntArray
}
