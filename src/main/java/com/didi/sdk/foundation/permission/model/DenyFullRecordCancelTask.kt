/*
 * Runnable that logs a cancel message for the deny-full-record dialog, reports record event 12
 * with "3", then posts its RecordPermission's tripDialogTimeoutTask through ThreadUtils.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LogService
import com.didi.sdk.tools.utils.ThreadUtils

internal class DenyFullRecordCancelTask(
        private val recordPermission: RecordPermission) : Runnable {

    override fun run() {
        LogService.getInstance().log("AudioRecordHelper -- > DenyFullRecordDlg --> cancel()")
        RecordPermission.trackRecordEvent(12, "3")
        ThreadUtils.post(recordPermission.tripDialogTimeoutTask)
    }
}
