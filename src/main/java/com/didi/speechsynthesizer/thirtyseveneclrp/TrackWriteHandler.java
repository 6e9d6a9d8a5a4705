/*
 * Runs one write step of a StreamPlayer's AudioTrack each time message 2 arrives on the track
 * thread, using state kept on the player. Steps are tried in order: leftover bytes from a short
 * write, a silent buffer once endOfStream is set, end-of-data marker setup when the queue is
 * finished, then a 20 ms wait or a freshly polled chunk. Successful chunk writes and the wait step
 * call player.afterWrite; marker and priming calls on the track take trackLock.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * @Title: TrackWriteHandler
 * @Description: 用于播放audioTrack的handler
 */
class TrackWriteHandler extends Handler {
    final StreamPlayer.TrackThread owner;

    TrackWriteHandler(StreamPlayer.TrackThread thread, Looper looper) {
        super(looper);
        owner = thread;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                // While paused the message is consumed with no effect.
                if (!owner.player.paused) {
                    if (owner.player.pendingData != null) {
                        //写入上次未写完的数据
                        writeChunk(owner.player.pendingData.clone());
                    } else if (owner.player.endOfStream && owner.player.track != null) {
                        //写入空数据
                        SpeechLogger.logV("write empty: " + owner.player.bufferSize);
                        try {
                            owner.player.track.write(new byte[owner.player.bufferSize], 0, owner.player.bufferSize);
                        } catch (Exception e) {
                            //do nothing
                        }
                        // After the silent buffer all queued messages are dropped, which halts the
                        // loop until something posts again.
                        removeCallbacksAndMessages(null);
                    } else if (owner.player.dataSource.isFinished()) {
                        // 没数据了
                        SpeechLogger.logD("no more data, will stop");
                        // Setting endOfStream routes later messages, once no leftover remains, to
                        // the silent-buffer branch.
                        owner.player.endOfStream = true;
                        try {
                            // With zero bytes written, primeTrack supplies a marker; otherwise the
                            // marker is totalBytes / 2 as a frame position, e.g. 32000 bytes gives
                            // frame 16000, two bytes per frame as with 16-bit mono.
                            if (owner.player.totalBytes == 0) {
                                primeTrack();
                            } else {
                                synchronized (owner.player.trackLock) {
                                    if (owner.player.track != null) {
                                        owner.player.track.setNotificationMarkerPosition(owner.player.totalBytes / 2);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    } else {
                        // 没有数据，继续等
                        if (!owner.player.dataSource.hasData()) {
                            try {
                                // The queue is empty but not finished, so the thread sleeps 20 ms
                                // before afterWrite, throttling the poll.
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                SpeechLogger.logD("cancel wait package");
                            }
                            owner.player.afterWrite();
                        } else {
                            // 有数据了，播放
                            if (!owner.player.paused) {
                                try {
                                    // Each polled chunk adds its length to totalBytes, which later
                                    // sets the end marker, and its extra replaces the player's
                                    // extraData.
                                    owner.player.prepareChunk();
                                    AudioChunk chunk = owner.player.dataSource.poll();
                                    owner.player.totalBytes += chunk.data.length;
                                    owner.player.extraData = chunk.extra;
                                    writeChunk(chunk.data);
                                } catch (Exception e) {
                                    //do nothing
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * When paused the bytes are parked in pendingData for a later message. Otherwise a short write
     * keeps the unwritten tail: 4096 bytes with 3000 written leaves 1096; a negative return counts
     * as 0, keeping the whole chunk. onData sees the raw return value before that adjustment.
     */
    private void writeChunk(byte[] bytes) {
        if (owner.player.paused) {
            owner.player.pendingData = bytes;
            SpeechLogger.logE("track paused");
            return;
        }

        int written;
        try {

            written = owner.player.track.write(bytes, 0, bytes.length);
            SpeechLogger.logD("audioTrackManager--==" + bytes.length + "the write data==" + written +
                    "==play==" + owner.player.track.getPlaybackHeadPosition());

            owner.player.callback.onData(owner.player, bytes, written);

            if (written < bytes.length) {
                if (written < 0) {
                    SpeechLogger.logW("track.write ret < 0(" + written);
                    written = 0;
                }
                owner.player.pendingData = new byte[bytes.length - written];
                System.arraycopy(bytes, written, owner.player.pendingData, 0, bytes.length - written);
                SpeechLogger.logE("not write all, remain: " + owner.player.pendingData.length);
            } else {
                owner.player.pendingData = null;
            }
            SpeechLogger.logD("onNewDataArrive-----==" + bytes.length);
            owner.player.afterWrite();
        } catch (Exception e) {
            //ignore
        }
    }

    /**
     * Under trackLock this starts the track, places the marker at frame 1 and writes one
     * zero-filled buffer, so a marker event can fire even when no audio was written.
     */
    private void primeTrack() {
        synchronized (owner.player.trackLock) {
            if (owner.player.track != null) {
                owner.player.track.play();
                owner.player.track.setNotificationMarkerPosition(1);
                owner.player.track.write(new byte[owner.player.bufferSize], 0, owner.player.bufferSize);
            }
        }
    }
};
