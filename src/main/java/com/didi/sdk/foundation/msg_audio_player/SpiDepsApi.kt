/*
 * Exposes static entry points that forward TTS playback, cancellation and a driver URL lookup to
 * shared service instances. Both play methods pass their arguments unchanged to the same playTts
 * call and return its voice id, which cancelTtsTask takes to stop that task. The services are
 * fetched on first use, so no setup call is needed.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {
        /**
         * Fetched once on the first play call and reused for every later one.
         */
        private val ttsService: TTService by lazy { TTService.getInstance() }

        private val reqEnv: RequestEnvService by lazy { RequestEnvService.getInstance() }

        /**
         * 执行TTS播放
         *
         * @param voiceData 语音文件数据
         * @param priority  优先级
         * @return 语音id
         */
        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
                            listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * 执行TTS播放
         *
         * @param voiceData 语音文件数据
         * @param priority  优先级
         * @return 语音id
         */
        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
                           listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTts(voiceData, priority, listener, msgId, extInfo)
        }

        /**
         * 取消TTS任务
         *
         * @param taskId 语音id
         */
        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the service instance on each call instead of using the cached ttsService.
            TTService.getInstance().cancelTtsTask(taskId)
        }

        /**
         * Reads apiV1DriverUrl on every call from the lazily fetched environment service.
         */
        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl
    }
}
