package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.RecordServiceProvider
import com.didi.sdk.business.api.TrackService
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The record stats go to TrackService as one event with their type and param; the config comes from
 * the Apollo toggle's experiment params, read anew on each call.
 */
@ServiceProvider(RecordServiceProvider::class)
class RecordServiceProviderImpl : RecordServiceProvider {

    override fun getTracker(): RecordServiceProvider.Tracker = RecordServiceProvider.Tracker { type, param ->
        TrackService.getInstance().track("kf_audio_record_sw", mapOf("type" to type, "param" to param))
    }

    override fun getConfig(): RecordServiceProvider.AudioRecordConfig = RecordServiceProvider.AudioRecordConfig {
        Apollo.getToggle("kf_audio_record_config").experiment?.getParam("max_deny_duration", 0L) ?: 0L
    }
}
