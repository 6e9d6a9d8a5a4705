/*
 * A singleton Runnable that logs record stat event 6 with value "3" each time it runs.
 */
package com.didi.sdk.foundation.permission.model

internal object RecordPermissionLogTask : Runnable {
    override fun run() {
        RecordPermission.trackRecordEvent(6, "3")
    }
}
