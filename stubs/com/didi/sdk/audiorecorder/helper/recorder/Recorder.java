/*
 * Stand-in for the recorder SDK's Recorder (outside code, not served): records the microphone with Android's
 * MediaRecorder to one file per start, in the folder it is given, and tells its listeners the seconds recorded, once a
 * second on the main thread.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.audiorecorder.utils.AudioLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Recorder {
    public interface OnTimeTickListener {
        void onTimeTick(int duration);
    }

    private final File dir;
    private final List<OnTimeTickListener> listeners = new CopyOnWriteArrayList<>();
    private final List<File> files = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private MediaRecorder mediaRecorder;
    private String source;
    private int duration;

    public Recorder(File dir) {
        this.dir = dir;
    }

    /** Records to a new file; a recording already running is finished first. */
    public void start() {
        stop();
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + files.size() + ".m4a");
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            AudioLog.log("Recorder start failed: " + e);
            recorder.release();
            return;
        }
        mediaRecorder = recorder;
        files.add(file);
        duration = 0;
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        if (mediaRecorder == null) {
            return;
        }
        handler.removeCallbacks(tick);
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            AudioLog.log("Recorder stop failed: " + e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }

    public boolean isRecording() {
        return mediaRecorder != null;
    }

    /** What the recording is made for; kept until another source is set. */
    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void addListener(OnTimeTickListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnTimeTickListener listener) {
        listeners.remove(listener);
    }

    /** The files recorded that are still there, the one being written included. */
    public List<File> getRecordFiles() {
        List<File> kept = new ArrayList<>();
        for (File file : files) {
            if (file.exists()) {
                kept.add(file);
            }
        }
        return kept;
    }

    private void tick() {
        // the next tick is posted first, so that a listener that stops or restarts the recording removes it
        handler.postDelayed(tick, 1000);
        duration++;
        for (OnTimeTickListener listener : listeners) {
            listener.onTimeTick(duration);
        }
    }
}
