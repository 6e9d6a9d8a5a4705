/*
 * Singleton Runnable that records one fixed event through RecordPermission.trackRecordEvent.
 */
package com.didi.sdk.foundation.permission.model

internal object ReportRunnable : Runnable {
    override fun run() {
        RecordPermission.trackRecordEvent(12, "5")
    }
}
