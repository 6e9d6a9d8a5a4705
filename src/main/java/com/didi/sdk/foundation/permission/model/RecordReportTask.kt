package com.didi.sdk.foundation.permission.model

/**
 * Sends report code 7 with value "3" through RecordPermission.trackRecordEvent.
 */
internal object RecordReportTask : Runnable {
    override fun run() {
        RecordPermission.trackRecordEvent(7, "3")
    }
}
