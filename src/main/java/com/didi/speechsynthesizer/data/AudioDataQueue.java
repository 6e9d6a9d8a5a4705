/*
 * A thread-safe handoff of chunks from a writer to a player thread.
 */
package com.didi.speechsynthesizer.data;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 播放器读取的语音数据队列：写入方放入数据段，放入最后一段后队列即完整
 */
public class AudioDataQueue {
    private final ConcurrentLinkedQueue<AudioChunk> chunks = new ConcurrentLinkedQueue<>();
    /**
     * The field is volatile so the reading thread sees completion set by the writer.
     */
    private volatile boolean complete = false;

    public void offer(AudioChunk chunk) {
        chunks.offer(chunk);
        // An empty chunk has size 0 even when last, since -0 is 0, so the length check is what
        // marks it complete.
        if (chunk.size < 0 || chunk.data.length == 0) {
            complete = true;
        }
    }

    public boolean hasData() {
        return !chunks.isEmpty();
    }

    /** 最后一段已经放入 */
    public boolean isComplete() {
        return complete;
    }

    /** 最后一段已经放入且全部被取走 */
    public boolean isFinished() {
        return complete && chunks.isEmpty();
    }

    public AudioChunk poll() {
        return chunks.poll();
    }
}
