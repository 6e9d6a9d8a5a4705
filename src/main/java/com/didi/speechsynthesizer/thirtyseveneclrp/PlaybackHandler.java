/*
 * Runs MediaPlayerManager's playback loop on a looper using two messages. Message 0 waits for
 * data: it sends 2 when data is queued, finishes once the source is complete, and otherwise sleeps
 * 20 ms and posts 0 again. Message 2 polls one chunk and plays it, choosing the compressed path
 * when the "aue" param is "3" and PCM otherwise, and falls back to 0 when the queue is empty.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class PlaybackHandler extends Handler {
    final MediaPlayerManager.PlayerThread thread;

    PlaybackHandler(MediaPlayerManager.PlayerThread playerThread, Looper looper) {
        super(looper);
        thread = playerThread;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                if (thread.manager.dataSource.hasData()) {
                    if (!thread.manager.released && !thread.manager.cancelled) {
                        // waiting is set only after playback finished and the loop began idling.
                        // Clearing it here pairs each onStart sent while idling with one onStop.
                        if (thread.manager.waiting) {
                            thread.manager.callback.onStop(thread.manager);
                            thread.manager.waiting = false;
                        }

                        thread.manager.sendMessage(2);
                    }

                } else if (thread.manager.dataSource.isComplete()) {
                    SpeechLogger.logD("no more data");
                    // Finishing requires started and not yet finished, so completion is reported
                    // once even though this branch can run again.
                    if (!thread.manager.finished && thread.manager.started) {
                        thread.manager.finishPlayback(true, true);
                    }

                } else {
                    try {
                        // The sleep blocks the looper thread itself, so idle polling runs roughly
                        // every 20 ms.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        SpeechLogger.logD("cancel wait package");
                    }
                    if (thread.manager.finished && !thread.manager.waiting) {
                        thread.manager.waiting = true;
                        thread.manager.callback.onStart(thread.manager);
                    }

                    SpeechLogger.logV("wait for new data...");

                    thread.manager.sendMessage(0);
                }
                break;
            }

            case 2: {
                if (thread.manager.cancelled) {
                    break;
                }

                if (thread.manager.dataSource.hasData()) {
                    com.didi.speechsynthesizer.data.AudioChunk chunk = thread.manager.dataSource.poll();
                    // The chunk's size is stored as an absolute value, so a negative size still
                    // gives a non-negative bufferSize.
                    thread.manager.bufferSize = Math.abs(chunk.size);
                    byte[] data = chunk.data;

                    if (thread.manager.dataSource.isComplete()) {
                        SpeechLogger.logD("all data enqueued");
                        // A zero-length chunk arriving after the source is complete acts as the
                        // end marker and finishes playback without playing anything.
                        if (data.length == 0) {
                            thread.manager.finishPlayback(false, true);
                        }
                    }

                    if (data.length > 0) {
                        String audioType = (String) thread.manager.config.getParams().get("aue");

                        if (audioType.equals("3")) {
                            thread.manager.playCompressed(data);

                        } else {
                            thread.manager.playPcm(data);
                        }

                        SpeechLogger.logD("player playing");
                    }

                } else {
                    thread.manager.sendMessage(0);
                }

                break;
            }

            default:
                break;
        }

        super.handleMessage(msg);
    }
}
