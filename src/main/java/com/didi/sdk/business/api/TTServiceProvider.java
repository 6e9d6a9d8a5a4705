/*
 * Sets out the text-to-speech contract. playTts queues one piece of voice data at a priority and
 * returns a task id. The Listener reports that task's start, finish or error, and cancelTtsTask
 * uses the same id to drop it.
 */
package com.didi.sdk.business.api;

import androidx.annotation.IntDef;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * TTS 播放服务：播放服务端下发的语音数据，一次播放一个任务，等待的任务按优先级排队。
 * TTService 把每个调用转给 ServiceLoader 找到的实现。
 */
@ServiceInterface
public interface TTServiceProvider {
    int PRIORITY_LOW = 1;
    int PRIORITY_NORMAL = 2;
    int PRIORITY_HIGH = 3;

    /** 数值越大越先播放 */
    @IntDef({PRIORITY_LOW, PRIORITY_NORMAL, PRIORITY_HIGH})
    @Retention(RetentionPolicy.SOURCE)
    @interface Priority {
    }

    /** 播放任务的回调，在主线程 */
    interface Listener {
        void onStart(int taskId);

        void onFinish(int taskId);

        void onError(int taskId, int errorCode);
    }

    /**
     * @return 任务 id，用于取消
     */
    int playTts(byte[] voiceData, @Priority int priority, Listener listener, String msgId, String extInfo);

    /** 取消等待中的任务，或停止正在播放的任务（不再回调） */
    void cancelTtsTask(int taskId);
}
