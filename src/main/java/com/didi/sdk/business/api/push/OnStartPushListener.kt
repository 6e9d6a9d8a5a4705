/*
 * Callback run when push starts, told whether it is offline.
 */
package com.didi.sdk.business.api.push

interface OnStartPushListener {
    fun onStartPush(isOffline: Boolean)
}
