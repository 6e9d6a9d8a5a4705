/*
 * Supplies a session id on demand; callers must handle a null result.
 */
package com.didi.sdk.business.orderselector.view

interface  SessionIdProvider{
    fun acquireSessionId() : String?
}
