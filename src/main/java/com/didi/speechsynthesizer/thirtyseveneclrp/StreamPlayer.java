/*
 * Streams PCM into an AudioTrack from a HandlerThread. onStart launches TrackThread, whose looper
 * gets a TrackWriteHandler that handles the queued write steps. prepareChunk starts the track
 * once, and afterWrite queues the next step while playback is not stopped. stopPlayback pauses the
 * track. finishPlayback stops and releases it, quits the thread and reports to the listener.
 * trackLock guards track, which the writer thread and the controlling thread share.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.ConfigStore;
import com.didi.speechsynthesizer.data.AudioDataQueue;

/**
 * @Title: StreamPlayer
 * @Description: 用 AudioTrack 流式播放服务端下发的 PCM 数据（16k 采样、单声道、16 位），数据在 TrackThread 上逐段写入
 */
public class StreamPlayer extends BasePlayer {
    private static final int SAMPLE_RATE = 16000;
    private static final int FLOOR_BUFFER_SIZE = 6240;

    AudioTrack track;
    final Object trackLock = new Object();
    int bufferSize;
    //数据已经全部写入，等待播放到结束标记
    boolean endOfStream = false;
    //上次没有写完的数据
    byte[] pendingData;
    int totalBytes = 0;
    String extraData;

    private TrackThread trackThread;
    private Handler handler;

    public StreamPlayer(AudioDataQueue dataSource, ConfigStore config, PlayerListener callback) {
        this.dataSource = dataSource;
        this.config = config;
        this.callback = callback;
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least 6240 bytes even where the device minimum is smaller, and the
        // track gets twice that. 12480 bytes holds 0.39 s of 16-bit mono audio at 16 kHz.
        bufferSize = Math.max(FLOOR_BUFFER_SIZE, minSize);
        track = new AudioTrack(config.getStreamType(), SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2, AudioTrack.MODE_STREAM);
        track.setPlaybackPositionUpdateListener(new StreamPositionListener(this));
    }

    /**
     * 开始或继续播放
     */
    @Override
    public void onStart() {
        // On the first call, this clears stopped and starts the writer thread; the track itself
        // starts playing in prepareChunk.
        if (trackThread == null) {
            stopped = false;
            trackThread = new TrackThread("StreamPlayerThread");
            trackThread.start();
        } else {
            paused = false;
            synchronized (trackLock) {
                // Before prepareChunk has run, the track has never played, so a resume only clears
                // paused and queues the next write step.
                if (track != null && started) {
                    track.play();
                }
            }
            sendMessage(2);
            // onStart is reported on every resume, not only on the first start.
            callback.onStart(this);
        }
    }

    /**
     * 暂停播放；没写完的数据留到继续播放时再写
     */
    @Override
    protected void stopPlayback(boolean interrupt) {
        paused = interrupt;
        synchronized (trackLock) {
            if (track != null && started) {
                track.pause();
            }
        }
        callback.onPause(this);
    }

    /**
     * 停止播放并释放 AudioTrack
     * @param receiveFinish 为true时不回调启动错误
     * @param notify 是否需要回调callback
     */
    @Override
    protected void finishPlayback(boolean receiveFinish, boolean notify) {
        // If playback finishes before prepareChunk has run, with notify and without receiveFinish,
        // the listener gets error 4001 and then onComplete. TTServiceImpl acts on the first and
        // drops the second.
        if (!started && notify && !receiveFinish && trackThread != null) {
            callback.onError(this, 4001);
        }
        stopped = true;
        paused = false;
        synchronized (trackLock) {
            if (track != null) {
                if (started) {
                    track.stop();
                }
                // The track is released and nulled under trackLock, the lock that onStart,
                // stopPlayback and prepareChunk also take around the track.
                track.release();
                track = null;
            }
        }
        started = false;
        if (handler != null) {
            // Queued write steps are dropped before the thread quits.
            handler.removeCallbacksAndMessages(null);
        }
        if (trackThread != null) {
            trackThread.quit();
            // Nulling trackThread makes a second finishPlayback report nothing, so onComplete
            // comes at most once per thread.
            trackThread = null;
            if (notify) {
                callback.onComplete(this);
            }
        }
    }

    /**
     * 写入第一段数据之前开始播放
     */
    void prepareChunk() {
        // started guards the one-time play and the onStart callback, which TTServiceImpl records
        // as a play.
        if (!started) {
            started = true;
            synchronized (trackLock) {
                track.play();
            }
            callback.onStart(this);
        }
    }

    /**
     * 写完一段（或等待数据）之后继续处理下一段
     */
    void afterWrite() {
        // Once stopped, no further step is queued and the write loop ends.
        if (!stopped) {
            sendMessage(2);
        }
    }

    private void sendMessage(int what) {
        // Messages sent before onLooperPrepared creates the handler are dropped; the thread sends
        // its own first message to cover the start.
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * 写数据的线程，在子线程开启Looper
     */
    class TrackThread extends HandlerThread {
        final StreamPlayer player = StreamPlayer.this;

        TrackThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler is bound to this thread's looper, so write steps run here, off the
            // caller's thread.
            handler = new TrackWriteHandler(this, getLooper());
            sendMessage(2);
        }
    }
}
