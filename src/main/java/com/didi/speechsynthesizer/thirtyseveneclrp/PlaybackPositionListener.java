package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.AudioTrack;

/**
 * @Title: PlaybackPositionListener
 * @Description: 监听播放进度的回调类
 */
class PlaybackPositionListener implements android.media.AudioTrack.OnPlaybackPositionUpdateListener {

    final AudioTrackManager audioTrackManager;

    PlaybackPositionListener(AudioTrackManager audioTrackManager) {
        this.audioTrackManager = audioTrackManager;
    }

    @Override
    public void onPeriodicNotification(AudioTrack arg0) {
        if (audioTrackManager.positionListener != null) {
            audioTrackManager.positionListener.onPeriodicNotification(arg0);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack arg0) {
        if (audioTrackManager.positionListener != null) {
            audioTrackManager.positionListener.onMarkerReached(arg0);
        }
    }
};
