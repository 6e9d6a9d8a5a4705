/*
 * Routes every MediaPlayer error into the manager's failure path, clearing started first so
 * finishPlayback skips stop and reports the error.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * @Title: PlayerErrorListener
 * @Description: 播放异常处理
 */

class PlayerErrorListener implements MediaPlayer.OnErrorListener {

    final MediaPlayerManager manager;

    PlayerErrorListener(MediaPlayerManager playerManager) {
        manager = playerManager;
    }

    @Override
    public boolean onError(MediaPlayer mp, int playError, int extra) {
        SpeechLogger.logE("mediaPaly " + " is error==" + playError);
        // 出错的播放器不能再 stop：按未开始结束，回调错误并释放
        manager.started = false;
        manager.finishPlayback(false, true);
        // Returning false marks the error unhandled, so MediaPlayer also calls the completion
        // listener.
        return false;
    }
};
