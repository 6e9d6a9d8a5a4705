package com.didi.sdk.foundation.permission.model

/**
 * Hands the request captured by [owner] over to [LocationPermission].
 */
internal class PermissionCheckRunnable(private val owner: ShowRequestDescRunnable) : Runnable {
    override fun run() {
        // Fields are read from owner when this runs, not when it is built.
        LocationPermission.requestPermission(
            owner.activityRef,
            owner.checker,
            owner.requestCode,
            owner.desc
        )
    }

}
