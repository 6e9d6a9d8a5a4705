/*
 * Restarts the owning AudioRecorder's recorder each time a recording is reported stopped.
 */
package com.peltelin.driver.gsui.audiorecorder;

class AudioRecorderStopListener implements AudioRecorder.StopRecordingListener {
    final AudioRecorder owner;
    AudioRecorderStopListener(AudioRecorder recorder) {
        owner = recorder;
    }

    @Override
    public void onStopRecording(AudioRecorder audioRecorder) {
        owner.recorder.start();
    }
}
