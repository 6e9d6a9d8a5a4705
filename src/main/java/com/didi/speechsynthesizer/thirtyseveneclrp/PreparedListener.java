/*
 * Resets the manager's pendingData count to 0 once the MediaPlayer has finished preparing.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerManager manager;

    PreparedListener(MediaPlayerManager mediaPlayerManager) {
        manager = mediaPlayerManager;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        manager.pendingData = 0;
    }
}
