package com.peltelin.driver.gsui.audiorecorder;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import com.didi.sdk.audiorecorder.helper.recorder.Recorder;
import com.peltelin.driver.gsui.audiorecorder.model.RecordModel;
import com.peltelin.driver.gsui.audiorecorder.module.PowerModeModule;

import java.io.File;

/**
 * The app's trip recorder: one Recorder, writing under the files dir, and the controller of its record tasks.
 * Made by init at the app's start, which also hooks the trip pages (PowerModeModule) and the call state to it.
 */
public class AudioRecorder {

    public static final int POWER_MODE_NORMAL = 0;

    public static final int POWER_MODE_SAVING = 1;

    private static AudioRecorder sInstance;

    final Recorder recorder;

    final RecordController controller;

    private final Context mContext;

    private final StopRecordingListener mStopListener;

    private AudioRecorder(Application app) {
        mContext = app;
        recorder = new Recorder(new File(app.getFilesDir(), "audio_record"));
        controller = new RecordController();
        mStopListener = new AudioRecorderStopListener(this);
        new PowerModeModule(app, new RecordModuleCallback(this));
    }

    public static void init(Application app) {
        sInstance = new AudioRecorder(app);
        CallStateReceiver.registerReceiver();
    }

    public static AudioRecorder getInstance() {
        return sInstance;
    }

    public boolean isRecording() {
        return recorder.isRecording();
    }

    /**
     * Starts recording to a new file; a recording that runs is finished first.
     */
    public void startRecording() {
        recorder.start();
    }

    /**
     * Finishes the running recording and tells the stop listener; nothing happens while none runs.
     */
    public void stopRecording() {
        if (!recorder.isRecording()) {
            return;
        }
        recorder.stop();
        mStopListener.onStopRecording(this);
    }

    public RecordModel getRecordModel() {
        return new RecordModel(recorder.getRecordFiles(), recorder.getSource());
    }

    /**
     * POWER_MODE_SAVING while the system's battery saver is on.
     */
    public int getPowerMode() {
        PowerManager pm = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
        return pm.isPowerSaveMode() ? POWER_MODE_SAVING : POWER_MODE_NORMAL;
    }

    public interface StopRecordingListener {
        void onStopRecording(AudioRecorder audioRecorder);
    }
}
