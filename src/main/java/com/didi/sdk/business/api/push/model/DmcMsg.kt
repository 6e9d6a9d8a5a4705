package com.didi.sdk.business.api.push.model

/**
 * A DMC push message: its type and its JSON payload read into the listener's type.
 */
data class DmcMsg<T>(val msgType: Int, val data: T?)
