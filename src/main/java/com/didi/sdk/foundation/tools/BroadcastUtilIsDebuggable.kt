/*
 * Reports GlobalContext's debuggable flag, read anew on every invocation.
 */
package com.didi.sdk.foundation.tools

internal  object BroadcastUtilIsDebuggable : Function0<Boolean> {
    override fun invoke(): Boolean = GlobalContext.isDebuggable()
}
