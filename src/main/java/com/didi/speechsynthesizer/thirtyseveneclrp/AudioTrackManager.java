/*
 * Plays raw 16 kHz mono 16-bit PCM through a streaming AudioTrack built in the constructor.
 * onStart, onPause and onFinish map to play, pause and stop, and each acts only when the track
 * initialized. writeAudio pushes bytes into the track.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

public class AudioTrackManager implements PlayerControl {

    private AudioTrack audioTrack;

    private final int floorBufferSize = 6240; //流播放的最小缓存
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private int bufferSize;

    AudioTrack.OnPlaybackPositionUpdateListener positionListener;

    public AudioTrackManager(int streamType) {
        initTrack(streamType);
    }

    private void initTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        // Error codes from getMinBufferSize are negative, so the 6240 floor also covers failure.
        // If the minimum were 1280, the buffer would become 6240 and then 12480 after doubling.
        bufferSize = floorBufferSize >= bufferSize ? floorBufferSize : bufferSize;
        SpeechLogger.logV("buffer size = " + bufferSize);
        bufferSize = bufferSize * 2;
        audioTrack = new AudioTrack(streamType,
                sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
        audioTrack.setPlaybackPositionUpdateListener(new PlaybackPositionListener(this));
    }

    @Override
    public void onStart() {
        // Skipping play when the track is already playing makes repeated onStart calls harmless.
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED &&
                audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
            audioTrack.play();
            SpeechLogger.logD(" mAudioTrack.play()---");
        }
    }

    @Override
    public void onFinish() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
        }
    }

    @Override
    public void onPause() {
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    /**
     * Synchronized so that writes from different threads don't interleave. Any exception turns
     * into a return of 0 bytes written.
     */
    public synchronized int writeAudio(byte[] PCMdata){
        int written = 0;
        try {
            if (audioTrack != null) {
                written = audioTrack.write(PCMdata, 0, PCMdata.length);
            }
        } catch (Exception e){

        }
        return written;

    }
}
