package com.didi.sdk.foundation.permission.model

/**
 * Sends report code 7 with value "3" through RecordPermission's shared reporter.
 */
private object RecordReportTask : Runnable {
    override fun run() {
        RecordPermission.reporter.report(7, "3")
    }
}
