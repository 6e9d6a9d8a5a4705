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
                if (!owner.audioTrackManager.paused) {
                    if (owner.audioTrackManager.pendingData != null) {
                        //写入上次未写完的数据
                        writeChunk(owner.audioTrackManager.pendingData.clone());
                    } else if (owner.audioTrackManager.endOfStream && owner.audioTrackManager.track != null) {
                        //写入空数据
                        SpeechLogger.logV("write empty: " + owner.audioTrackManager.bufferSize);
                        try {
                            owner.audioTrackManager.track.write(new byte[owner.audioTrackManager.bufferSize], 0, owner.audioTrackManager.bufferSize);
                        } catch (Exception e) {
                            //do nothing
                        }
                        removeCallbacksAndMessages(null);
                    } else if (owner.audioTrackManager.dataSource.isFinished()) {
                        // 没数据了
                        SpeechLogger.logD("no more data, will stop");
                        owner.audioTrackManager.endOfStream = true;
                        try {
                            if (owner.audioTrackManager.totalBytes == 0) {
                                primeTrack();
                            } else {
                                synchronized (owner.audioTrackManager.trackLock) {
                                    if (owner.audioTrackManager.track != null) {
                                        owner.audioTrackManager.track.setNotificationMarkerPosition(owner.audioTrackManager.totalBytes / 2);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            //do nothing
                        }
                    } else {
                        // 没有数据，继续等
                        if (!owner.audioTrackManager.dataSource.hasData()) {
                            try {
                                Thread.sleep(20);
                            } catch (InterruptedException e) {
                                SpeechLogger.logD("cancel wait package");
                            }
                            owner.audioTrackManager.afterWrite();
                        } else {
                            // 有数据了，播放
                            if (!owner.audioTrackManager.paused) {
                                try {
                                    owner.audioTrackManager.prepareChunk();
                                    AudioChunk chunk = owner.audioTrackManager.dataSource.poll();
                                    owner.audioTrackManager.totalBytes += chunk.data.length;
                                    owner.audioTrackManager.extraData = chunk.extra;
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

    private void writeChunk(byte[] bytes) {
        if (owner.audioTrackManager.paused) {
            owner.audioTrackManager.pendingData = bytes;
            SpeechLogger.logE("track paused");
            return;
        }

        int written;
        try {

            written = owner.audioTrackManager.track.write(bytes, 0, bytes.length);
            SpeechLogger.logD("audioTrackManager--==" + bytes.length + "the write data==" + written +
                    "==play==" + owner.audioTrackManager.track.getPlaybackHeadPosition());

            owner.audioTrackManager.callback.onData(owner.audioTrackManager, bytes, written);

            if (written < bytes.length) {
                if (written < 0) {
                    SpeechLogger.logW("track.write ret < 0(" + written);
                    written = 0;
                }
                owner.audioTrackManager.pendingData = new byte[bytes.length - written];
                System.arraycopy(bytes, written, owner.audioTrackManager.pendingData, 0, bytes.length - written);
                SpeechLogger.logE("not write all, remain: " + owner.audioTrackManager.pendingData.length);
            } else {
                owner.audioTrackManager.pendingData = null;
            }
            SpeechLogger.logD("onNewDataArrive-----==" + bytes.length);
            owner.audioTrackManager.afterWrite();
        } catch (Exception e) {
            //ignore
        }
    }

    private void primeTrack() {
        synchronized (owner.audioTrackManager.trackLock) {
            if (owner.audioTrackManager.track != null) {
                owner.audioTrackManager.track.play();
                owner.audioTrackManager.track.setNotificationMarkerPosition(1);
                owner.audioTrackManager.track.write(new byte[owner.audioTrackManager.bufferSize], 0, owner.audioTrackManager.bufferSize);
            }
        }
    }
};
