/*
 * Stateless task that logs a logout notice, then passes the localized ticket-expired text to
 * NetGlobal.show.
 */
package com.didi.sdk.foundation.net.biz

import com.didi.sdk.foundation.net.NetGlobal
import com.didi.sdk.foundation.net.R

internal object TicketExpiredTask : () -> Unit {

    override operator fun invoke() {
        NetGlobal.i("CommonRequestCallback -> logout. (KickOff-invalid ticket)")
        // Reads the string resource through NetGlobal.context(), so that context must be available
        // when this runs.
        NetGlobal.show(NetGlobal.context().getString(R.string.driver_sdk_ticket_expired))
    }

}
