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
    public boolean onError(MediaPlayer mp, int playError, int arg2) {
        SpeechLogger.logE("mediaPaly " + " is error==" + playError);
        manager.onStart();
        return false;
    }
};
