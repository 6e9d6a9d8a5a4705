package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.RecordServiceProvider

// Falls back to three minutes when there is no config or it holds no positive duration.
fun RecordServiceProvider.AudioRecordConfig?.getMaxPermisDenyDuration():Long { this ?: return 3 * 60 * 1000L
    // Three minutes is 3 * 60 * 1000 = 180000 milliseconds.
    return this.getMaxDenyDuration().takeIf { it > 0 } ?: 3 * 60 * 1000L
}
