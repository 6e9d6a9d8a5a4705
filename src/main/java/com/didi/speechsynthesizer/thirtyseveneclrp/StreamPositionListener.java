/*
 * Periodic notifications only log while the player is still running. Reaching the marker sets
 * stopped before calling finishPlayback(false, true), so later periodic callbacks return at once.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.AudioTrack;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class StreamPositionListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    final StreamPlayer player;


    StreamPositionListener(StreamPlayer streamPlayer) {
        player = streamPlayer;
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        if (player.stopped) {
            return;
        }
        SpeechLogger.logV("keep running");
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        player.stopped = true;
        player.finishPlayback(false, true);
        SpeechLogger.logD("player stopped");
    }
}
