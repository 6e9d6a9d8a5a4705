/*
 * Runs when the MediaPlayer finishes a chunk. It marks the manager unprepared and deletes the
 * chunk's temp file. It then either finishes playback if the data source is complete, or sends
 * message 2 to play the next chunk.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.MediaPlayer;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPlayerManager manager;

    CompletionListener(MediaPlayerManager mediaPlayerManager) {
        manager = mediaPlayerManager;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        manager.prepared = false;

        if (manager.tempFile != null && manager.tempFile.exists()) {
            manager.tempFile.delete();
            SpeechLogger.logV(manager.tempFile.getName() + " deleted");
        }

        if (manager.dataSource.isComplete()) {
            manager.finishPlayback(false, true);
            SpeechLogger.logD("player stopped");
        } else {
            manager.sendMessage(2);
        }
    }
}
