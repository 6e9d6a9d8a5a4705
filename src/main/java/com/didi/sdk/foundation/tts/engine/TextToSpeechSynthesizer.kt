/*
 * Picks a player for one complete clip and starts it. isCompressed sniffs the first bytes, and
 * that result sets both the encoding passed in ConfigStore and the player class. The whole clip
 * goes into a fresh AudioDataQueue as its only, last chunk. The caller keeps the returned player
 * to stop playback.
 */
package com.didi.sdk.foundation.tts.engine

import android.content.Context
import android.media.AudioManager
import com.didi.speechsynthesizer.config.ConfigStore
import com.didi.speechsynthesizer.data.AudioChunk
import com.didi.speechsynthesizer.data.AudioDataQueue
import com.didi.speechsynthesizer.thirtyseveneclrp.BasePlayer
import com.didi.speechsynthesizer.thirtyseveneclrp.MediaPlayerManager
import com.didi.speechsynthesizer.thirtyseveneclrp.PlayerListener
import com.didi.speechsynthesizer.thirtyseveneclrp.StreamPlayer

/**
 * 播放服务端合成好的语音数据：PCM（16k 采样、单声道、16 位）用 AudioTrack 流式播放；
 * 压缩格式（带文件头的 mp3/wav/ogg/amr）和空数据交给系统播放器，空数据由它报启动错误。
 * 须在有 Looper 的线程（主线程）上调用，播放器的事件回到这个线程。
 */
class TextToSpeechSynthesizer(context: Context) {
    private val appContext: Context = context.applicationContext

    fun play(voiceData: ByteArray, extInfo: String?, listener: PlayerListener): BasePlayer {
        val compressed = isCompressed(voiceData)
        val config = ConfigStore(AudioManager.STREAM_MUSIC, if (compressed) AUE_COMPRESSED else AUE_PCM)
        // Empty data fails the compressed check but is still kept off StreamPlayer.
        val stream = !compressed && voiceData.isNotEmpty()
        val dataSource = AudioDataQueue()
        // last = true marks the queue complete at once, so isComplete is already true before the
        // player starts.
        dataSource.offer(AudioChunk(voiceData, true, extInfo))
        val player = if (stream) {
            StreamPlayer(dataSource, config, listener)
        } else {
            MediaPlayerManager(appContext, dataSource, config, listener)
        }
        player.onStart()
        return player
    }

    companion object {
        private const val AUE_COMPRESSED = "3"
        private const val AUE_PCM = "4"
        private val HEADERS = listOf("ID3", "RIFF", "OggS", "#!AMR").map { it.toByteArray(Charsets.US_ASCII) }

        @JvmStatic
        fun getAppContext(synthesizer: TextToSpeechSynthesizer): Context = synthesizer.appContext

        /** 以文件头或 MPEG 帧同步字开头的数据为压缩格式 */
        private fun isCompressed(data: ByteArray): Boolean {
            // This is the MPEG frame sync: 0xFF, then a byte with its top three bits set. FF FB
            // and FF F3 count as compressed; FF 1B does not.
            if (data.size >= 2 && data[0] == 0xFF.toByte() && (data[1].toInt() and 0xE0) == 0xE0) {
                return true
            }
            // Header bytes must match from index 0, and data shorter than a header cannot match
            // it.
            return HEADERS.any { header -> data.size >= header.size && header.indices.all { data[it] == header[it] } }
        }
    }
}
