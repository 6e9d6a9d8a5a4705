/*
 * Queues voice clips and plays them one at a time, reporting start, finish and error to each
 * caller's listener. playTts and cancelTtsTask only post work to the main thread, so the queue,
 * current and each task's player are touched only there. playNext starts the head of the queue
 * when nothing is playing. Player events come back through TaskListener, which hops to the main
 * thread and calls end, and end starts the next task. A new task never interrupts a running one;
 * priority only orders the waiting tasks.
 */
package com.didi.sdk.foundation.tts

import com.didi.sdk.business.api.TTServiceProvider
import com.didi.sdk.foundation.tts.engine.TextToSpeechSynthesizer
import com.didi.sdk.tools.utils.ThreadUtils
import com.didi.speechsynthesizer.statistics.RecordStore
import com.didi.speechsynthesizer.statistics.StatsUploader
import com.didi.speechsynthesizer.thirtyseveneclrp.BasePlayer
import com.didi.speechsynthesizer.thirtyseveneclrp.PlayerListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import java.util.PriorityQueue
import java.util.concurrent.atomic.AtomicInteger

/**
 * TTS 播放服务：任务按优先级排队（同优先级先来先播），一次播放一个，都在主线程上调度。
 * 每次开始播放和每个错误记入播放统计，服务启动和每个任务结束时尝试上报统计。
 */
@ServiceProvider(value = [TTServiceProvider::class])
class TTServiceImpl : TTServiceProvider {
    /**
     * player is set when playNext starts the task; cancelling a running task stops playback
     * through it.
     */
    private class Task(val id: Int, val voiceData: ByteArray, val priority: Int,
                       val listener: TTServiceProvider.Listener, val msgId: String, val extInfo: String?) {
        var player: BasePlayer? = null
    }

    /**
     * Ids start at 1 and are taken on the caller's thread, so playTts can return one before the
     * task is queued.
     */
    private val nextId = AtomicInteger()
    /**
     * With (id 3, priority 0) and (id 4, priority 2) waiting, id 4 is polled first; between two
     * tasks of equal priority, the lower id wins.
     */
    private val waiting = PriorityQueue<Task>(compareByDescending<Task> { it.priority }.thenBy { it.id })
    private var current: Task? = null

    init {
        uploadStats()
    }

    override fun playTts(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int,
                         listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
        val task = Task(nextId.incrementAndGet(), voiceData, priority, listener, msgId, extInfo)
        ThreadUtils.post {
            waiting.add(task)
            playNext()
        }
        // A cancel made after this returns is posted behind the add, so it never runs before the
        // task is queued.
        return task.id
    }

    override fun cancelTtsTask(taskId: Int) {
        ThreadUtils.post {
            val task = current
            if (task != null && task.id == taskId) {
                // Clearing current first makes TaskListener drop this task's later player events,
                // so a cancelled task gets no onFinish or onError callback and triggers no stats
                // upload.
                current = null
                task.player?.onFinish()
                playNext()
            } else {
                // An unknown or already finished id matches nothing and is ignored.
                waiting.removeAll { it.id == taskId }
            }
        }
    }

    private fun playNext() {
        if (current != null) {
            return
        }
        // With an empty queue, playback stays idle until the next playTts.
        val task = waiting.poll() ?: return
        current = task
        SpiDepsApi.logDebug("tts task ${task.id} (${task.msgId}) plays")
        task.player = TextToSpeechSynthesizer(SpiDepsApi.getAppContext()).play(task.voiceData, task.extInfo, TaskListener(task))
    }

    /** 任务结束（完成或出错）：回调后播放下一个 */
    private fun end(task: Task, notify: (TTServiceProvider.Listener) -> Unit) {
        current = null
        notify(task.listener)
        uploadStats()
        playNext()
    }

    private fun uploadStats() {
        val context = SpiDepsApi.getAppContext()
        // The upload runs on its own thread so StatsUploader's work stays off the main thread.
        Thread { StatsUploader.uploadStats(context) }.start()
    }

    /**
     * 播放器的回调（见 PlayerListener）：onStart 为开始播放，onComplete 为播放结束；
     * 回调可能来自播放线程，转到主线程上处理，已经结束或取消的任务不再回调。
     */
    private inner class TaskListener(private val task: Task) : PlayerListener {
        override fun onStart(player: BasePlayer) = onMain {
            RecordStore.getInstance(SpiDepsApi.getAppContext()).addRecord(task.msgId)
            task.listener.onStart(task.id)
        }

        override fun onComplete(player: BasePlayer) = onMain { end(task) { it.onFinish(task.id) } }

        /** 错误码的千位是统计里的错误类别（1-5），如播放器的 4001 */
        override fun onError(player: BasePlayer, error: Int) = onMain {
            SpiDepsApi.logWarning("tts task ${task.id} error $error")
            RecordStore.getInstance(SpiDepsApi.getAppContext()).addError(error / 1000, task.msgId)
            end(task) { it.onError(task.id, error) }
        }

        override fun onFinish(player: BasePlayer) {}
        override fun onPause(player: BasePlayer) {}
        override fun onStop(player: BasePlayer) {}
        override fun onData(player: BasePlayer, data: ByteArray, length: Int) {}

        private fun onMain(block: () -> Unit) {
            ThreadUtils.post {
                // An identity check: an event from a task that has ended or been cancelled, or a
                // second end event such as onComplete after onError, finds another task or null
                // here and is dropped.
                if (current === task) {
                    block()
                }
            }
        }
    }
}
