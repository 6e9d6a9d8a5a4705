/*
 * Supplies the context held by GlobalContext each time it is invoked.
 */
package com.didi.sdk.foundation.tools

import android.content.Context

internal  object BroadcastUtilAppContext : Function0<Context> {
    override fun invoke(): Context = GlobalContext.getContext()
}
