/*
 * Supplies the ActivityService when invoked as a function, fetching it from getInstance() on every
 * call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ActivityService

internal object ActivityServiceProvider : () -> ActivityService {


    override fun invoke(): ActivityService = getActivityService()

    private fun getActivityService(): ActivityService = ActivityService.getInstance()
}
