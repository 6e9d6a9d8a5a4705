/*
 * Drives the AudioRecorder singleton and its controller through the trip page lifecycle,
 * microphone permission, order-end notices and phone call states. The tests check the recording
 * flag, the controller's recordHolder, the recorder's file list, uploads received by a local stub
 * server and tracked Omega events. setUp puts the driver online before each test, since going
 * offline is what ends recording in the first test. tearDown stops the stub server, but only in
 * tests that started one.
 */
package com.peltelin.driver.gsui.audiorecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.OrderStatusManager;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubserver.AudioRecordRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AudioRecorder audioRecorder;
    private StubServer server;

    @Before
    public void setUp() {
        // The recorder is a singleton, so state left by one test can still be present in the next.
        audioRecorder = AudioRecorder.getInstance();
        OnlineStateService.getInstance().updateState(true);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Jobs 1 and 4: the trip page starts the record task; once the car is off a tick stops it. */
    @Test
    public void recordsTheTripUntilTheCarIsOff() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Only create() runs on the trip page, and that alone is enough to start recording.
        ActivityController<OrderServingActivity> page = Robolectric.buildActivity(OrderServingActivity.class).create();
        assertTrue(audioRecorder.isRecording());
        // The recorder's source name is "power_mode_" followed by the current power mode, the same
        // name the upload folder uses later.
        assertEquals("power_mode_" + audioRecorder.getPowerMode(), audioRecorder.recorder.getSource());

        // Two seconds of ticks while online leave recording on; after going offline, one more
        // second lets a tick stop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(audioRecorder.isRecording());
        OnlineStateService.getInstance().updateState(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(audioRecorder.isRecording());

        page.destroy();
        // Destroying the trip page clears the controller's recordHolder.
        assertNull(audioRecorder.controller.recordHolder);
    }

    @Test
    public void aDeniedMicrophoneStartsNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
        // With the microphone denied, onStart records nothing yet still keeps a recordHolder.
        audioRecorder.controller.onStart(null, AudioRecorder.POWER_MODE_NORMAL);
        assertFalse(audioRecorder.isRecording());
        assertNotNull(audioRecorder.controller.recordHolder);
    }

    /** Job 2: at the order's end a model with files is uploaded and the controller reset; one without is left. */
    @Test
    public void theOrderEndUploadsTheRecording() throws Exception {
        Path received = Files.createTempDirectory("audio");
        server = StubServer.start();
        AudioRecordRoutes.register(server, received);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        audioRecorder.controller.onStart(null, AudioRecorder.POWER_MODE_SAVING);

        // At the first order end no file has content yet, so nothing is uploaded, recording goes
        // on and the holder is kept.
        OrderStatusManager.getInstance().onRunningOrderEnded();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audioRecorder.isRecording());
        assertNotNull(audioRecorder.controller.recordHolder);

        // what the device's recorder writes
        List<File> files = ReflectionHelpers.getField(audioRecorder.recorder, "files");
        byte[] audio = {1, 2, 3, 4};
        Files.write(files.get(0).toPath(), audio);
        // Now the first file has bytes, so this order end stops recording, clears the holder and
        // uploads the file.
        OrderStatusManager.getInstance().onRunningOrderEnded();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(audioRecorder.isRecording());
        assertNull(audioRecorder.controller.recordHolder);

        // The server stores the upload under a folder named after the recorder source, here
        // power_mode_1, keeping the original file name.
        Path stored = received.resolve("power_mode_1").resolve(files.get(0).getName());
        // The upload runs off the main thread, so the test polls up to 100 times at 50 ms, five
        // seconds in all, until the local file has been deleted.
        for (int i = 0; i < 100 && files.get(0).exists(); i++) {
            Thread.sleep(50);
        }
        assertArrayEquals(audio, Files.readAllBytes(stored));
        assertFalse(files.get(0).exists());
    }

    /** Job 3: on an MI model a call marks the running recording and restarts it; idle stops it (and it restarts). */
    @Test
    public void callsCutTheRunningRecording() {
        ShadowBuild.setModel("MI 9");
        // The receiver is registered and its state reset, then the looper is idled, so the test
        // starts with no call in progress.
        CallStateReceiver.registerReceiver();
        CallStateReceiver.resetState();
        shadowOf(Looper.getMainLooper()).idle();
        audioRecorder.startRecording();
        List<File> files = ReflectionHelpers.getField(audioRecorder.recorder, "files");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // startRecording made the first file; ringing closed it and started a second one.
        assertEquals(2, files.size());
        assertTrue(CallStateReceiver.isCalling());
        // Each state change tracks event "8", with p1 as the state code and p2 set to "1"; ringing
        // gives 1, off-hook 3, idle 4 and an outgoing call 2.
        assertCallTracked("1", "1");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(3, files.size());
        assertCallTracked("3", "1");
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertTrue(audioRecorder.isRecording());
        assertEquals(4, files.size());
        assertFalse(CallStateReceiver.isCalling());
        assertCallTracked("4", "1");

        // An outgoing-call broadcast only tracks the event; no new file is started.
        new CallStateReceiver().onReceive(app, new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
        assertEquals(4, files.size());
        assertCallTracked("2", "1");

        // a reset while recording neither marks nor restarts it
        CallStateReceiver.resetState();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, files.size());
    }

    /**
     * Only the most recently tracked event is checked, so it must come from the state change just
     * made.
     */
    private static void assertCallTracked(String state, String recording) {
        List<Event> events = Omega.getTrackedEvents();
        Event last = events.get(events.size() - 1);
        assertEquals("8", last.getName());
        assertEquals(state, last.getAttrs().get("p1"));
        assertEquals(recording, last.getAttrs().get("p2"));
    }
}
