/*
 * Relays AudioTrack periodic and marker events to the owning AudioTrackManager's positionListener,
 * read afresh on each event, so the listener can be swapped or cleared at any time; events
 * arriving while it is null are dropped.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.AudioTrack;

/**
 * @Title: PlaybackPositionListener
 * @Description: 监听播放进度的回调类
 */
class PlaybackPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    final AudioTrackManager audioTrackManager;

    PlaybackPositionListener(AudioTrackManager audioTrackManager) {
        this.audioTrackManager = audioTrackManager;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (audioTrackManager.positionListener != null) {
            audioTrackManager.positionListener.onPeriodicNotification(track);
        }
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        if (audioTrackManager.positionListener != null) {
            audioTrackManager.positionListener.onMarkerReached(track);
        }
    }
};
