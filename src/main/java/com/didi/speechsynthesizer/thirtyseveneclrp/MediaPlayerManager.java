/*
 * Plays server audio through Android's MediaPlayer by writing each byte block to a cache temp file
 * and passing the file's descriptor to the player. onStart either launches a HandlerThread whose
 * looper hosts a PlaybackHandler or, once that thread exists, resumes the prepared player.
 * playFile and finishPlayback share the started, stopped and prepared flags, and take syncLock
 * around reset-prepare-start and around the stop bookkeeping. Caught playback failures end in
 * finishPlayback, which releases the player, quits the thread and reports to the callback.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.ConfigStore;
import com.didi.speechsynthesizer.data.AudioDataQueue;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Title: Player
 * @Description: 将服务端传过来的数据进行播放，这里使用了系统提供的播放器进行播放，播放之前需要将数据先保存成文件
 */
public class MediaPlayerManager extends BasePlayer {

    private MediaPlayer mediaPlayer;
    private PlayerThread playerThread;
    private Context appContext;
    private Handler handler;
    //是否已经调用了MediaPlayer的Prepare方法
    boolean prepared = false;
    File tempFile;

    int bufferSize;
    int pendingData = 0;
    /**
     * Zero-length array used purely as a monitor, so the locked blocks in playFile and
     * finishPlayback never interleave.
     */
    private byte[] syncLock;
    //播放线程是否已经启动
    boolean threadStarted = false;
    boolean dataFinished = false;

    public MediaPlayerManager(Context context,
                              AudioDataQueue dataSource,
                              ConfigStore config, PlayerListener callback) {
        this.appContext = context.getApplicationContext();
        this.dataSource = dataSource;
        this.config = config;
        this.callback = callback;
        initPlayer();
        syncLock = new byte[0];
    }

    private void initPlayer() {

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new CompletionListener(this));
        mediaPlayer.setOnErrorListener(new PlayerErrorListener(this));
        mediaPlayer.setOnPreparedListener(new PreparedListener(this));
    }

    final void playCompressed(byte[] data) {
       playFile(data,"");
    }

    /**
     * PCM first gets a CAF header from ServerCommonUtility, so the temp file is a container the
     * player can open rather than bare samples.
     */
    final void playPcm(byte[] data) {
        playFile(ServerCommonUtility.addCAFHeaderForPCMData(data),"");
    }

    /**
     * Writes data to a new temp file, then, unless already stopped, resets the player, prepares it
     * synchronously and starts it. Any exception clears started and calls finishPlayback(false,
     * true), so while the thread runs any failure reports error 4001 and then onComplete.
     */
    private void playFile(byte[] data,String extension) {
        FileOutputStream tempFos = null;
        FileInputStream tempFis = null;
        try {
            tempFile = File.createTempFile("didi_speech",extension, appContext.getCacheDir());
            tempFile.deleteOnExit();
            tempFos = new FileOutputStream(tempFile);
            tempFos.write(data);
            tempFos.close();

            if (!started) {
                callback.onStart(MediaPlayerManager.this);
            }
            // Checking stopped inside the lock means a concurrent finishPlayback either runs
            // before this block, so this call returns, or waits until start completes and then
            // stops the player.
            synchronized (syncLock) {
                if (stopped) {
                    //如果已经手动停止了，就不必再播放了
                    SpeechLogger.logD("player has stopped by user");
                    return;
                }
                mediaPlayer.reset();
                tempFis = new FileInputStream(tempFile);
                mediaPlayer.setDataSource(tempFis.getFD());
                tempFis.close();
                mediaPlayer.setAudioStreamType(config.getStreamType());
                mediaPlayer.prepare();
                prepared = true;
                mediaPlayer.start();

                if (!started) {
                    started = true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            // 播放器已被 reset 或出错，不能再 stop：按未开始结束，回调错误并释放
            started = false;
            finishPlayback(false, true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            started = false;
            finishPlayback(false, true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            started = false;
            finishPlayback(false, true);
        } catch (Exception e) {
            e.printStackTrace();
            started = false;
            finishPlayback(false, true);
        } finally {
            try {
                if (tempFos != null) {
                    tempFos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (tempFis != null) {
                    tempFis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @Title: start
     * @Description: 开始或继续播放服务端下发的数据
     */
    @Override
    public void onStart() {
        // threadStarted tells a fresh start from a resume; finishPlayback clears it and nulls the
        // player, so the next call rebuilds both the thread and the MediaPlayer.
        if (!threadStarted) {
            // 先置标志再启动线程：线程可能立即结束播放，结束时要看到 threadStarted
            stopped = false;
            threadStarted = true;
            // 上次播放结束时已释放了 MediaPlayer，重新创建
            if (mediaPlayer == null) {
                initPlayer();
            }
            playerThread = new PlayerThread("MediaPlayerThread");
            playerThread.start();
        } else {
            paused = false;
            // A prepared clip simply resumes; otherwise message 2 goes to the playback handler.
            // The listener's onStart fires in both cases.
            if (prepared) {
                mediaPlayer.start();
            } else {
                sendMessage(2);
            }
            callback.onStart(this);
        }
    }

    /**
     * @Title: pause
     * @Description: 暂停播放
     */
    @Override
    protected void stopPlayback(boolean interrupt) {
        // pause is only issued on a prepared player. paused takes the interrupt argument, so a
        // non-interrupt pause leaves it false; the listener hears onPause either way.
        if (prepared) {
            paused = interrupt;
            mediaPlayer.pause();
        }
        callback.onPause(this);
    }

    /**
     * @Title: release
     * @Description: 释放资源
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * @Title: stop
     * @Description: 停止播放
     * @param receiveFinish 为true时不回调启动错误
     * @param notify 是否需要回调callback
     */
    @Override
    protected void finishPlayback(boolean receiveFinish, boolean notify) {
        SpeechLogger.logD("player will stop");
        // Error 4001 goes out only if nothing started, notification is wanted, reception did not
        // end normally, and the thread is running; for example, a prepare failure inside playFile
        // while the thread runs meets all four.
        if(!started && notify && !receiveFinish){
            if(threadStarted){
                callback.onError(this, 4001);
            }
        }

        // Resetting flags under syncLock makes any playFile already mid-start finish first, and
        // any later one see stopped and return.
        synchronized (syncLock) {
            stopped = true;
            prepared = false;
            paused = false;
            dataFinished = false;

            if (started) {
                started = false;
                mediaPlayer.stop();
            }
        }

        releasePlayer();

        SpeechLogger.logV(" player released");
        try {
            if(playerThread != null){
                playerThread.quit();
                playerThread = null;
            }
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Clearing threadStarted makes onComplete fire once per thread start; a repeated
        // finishPlayback reports neither error nor completion.
        if(threadStarted){
            threadStarted = false;
            if (notify) {
                callback.onComplete(MediaPlayerManager.this);
            }
        }
    }

    /**
     * @Title: sendMessage
     * @Description: 给handler发送消息
     * @param what 消息的唯一标识
     */
    public void sendMessage(int what) {
        // Messages sent before onLooperPrepared creates the handler are silently dropped.
        if(handler != null){
            handler.sendEmptyMessage(what);
        }
    }

    /**
     * @ClassName: PlayerThread
     * @Description: 为了使播放线程能够获得Looper，单独创建一个对象，在子线程开启Looper
     */
    class PlayerThread extends HandlerThread {
        final MediaPlayerManager manager = MediaPlayerManager.this;

        public  PlayerThread(String name) {
            super(name);
        }
        @Override
        protected void onLooperPrepared() {
            super.onLooperPrepared();
            // The handler exists only after the looper does, and message 0 is posted to it
            // immediately.
            handler = new PlaybackHandler(this, getLooper());
            sendMessage(0);
        }
    }

}
