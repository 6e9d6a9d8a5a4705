/*
 * Plays voice data through SpiDepsApi and records the listener's start, finish and error calls in
 * order, with RecordStore counting plays and errors per day. Data that begins like MP3 is played
 * by Robolectric's media player, whose length setUp fixes at 500 ms. Other bytes are written to an
 * AudioTrack whose output the second test captures. await alternates short sleeps with steps of
 * the main looper, so both the player threads and the player's clock move on.
 */
package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.didi.sdk.business.api.TTServiceProvider;
import com.didi.speechsynthesizer.publicutility.TimeUtils;
import com.didi.speechsynthesizer.statistics.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SpiDepsApiTest {
    /**
     * The bytes begin with ID3, as MP3 data does.
     */
    private static final byte[] MP3 = {'I', 'D', '3', 0};
    /**
     * Listener calls come from player threads, so a copy-on-write list keeps the reads made in
     * await consistent.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final TTServiceProvider.Listener listener = new TTServiceProvider.Listener() {
        public void onStart(int taskId) { events.add("start " + taskId); }
        public void onFinish(int taskId) { events.add("finish " + taskId); }
        public void onError(int taskId, int errorCode) { events.add("error " + taskId + " " + errorCode); }
    };
    /**
     * Records are counted by date string in this format, so today's counts are the ones read.
     */
    private final String today = TimeUtils.sdfDate.format(new Date());
    private RecordStore store;

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a new store for this test's application.
        ReflectionHelpers.setStaticField(RecordStore.class, "instance", null);
        store = RecordStore.getInstance(RuntimeEnvironment.getApplication());
        // Every media source reports 500 ms, so an MP3 play finishes once the looper clock passes
        // that point.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** Lets the player threads and the main looper (the media player's clock) run until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 rounds of a 10 ms sleep and 100 ms of looper time, about 3 s real and 30 s
        // simulated, before the final assert fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void playsVoiceDataOneAtATimeByPriority() throws Exception {
        // Trip and Dmc tasks go into one queue, so their order is decided together.
        int low = SpiDepsApi.playTtsFromTrip(MP3, TTServiceProvider.PRIORITY_LOW, listener, "low", null);
        int later = SpiDepsApi.playTtsFromDmc(MP3, TTServiceProvider.PRIORITY_LOW, listener, "later", null);
        int high = SpiDepsApi.playTtsFromDmc(MP3, TTServiceProvider.PRIORITY_HIGH, listener, "high", null);
        await(() -> events.size() == 6);
        // the first plays at once; of the waiting ones the higher priority goes first
        assertEquals(List.of("start " + low, "finish " + low, "start " + high, "finish " + high,
                "start " + later, "finish " + later), events);
        // Three finished plays give three records for today.
        assertEquals(3, store.countRecords(today));
        assertEquals(RequestEnvService.getInstance().getApiV1DriverUrl(), SpiDepsApi.getApiV1DriverUrl());
    }

    @Test
    public void cancelStopsThePcmStreamAndAnErrorEndsItsTask() throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Every AudioTrack write is copied here, so 4 written bytes means the PCM task has written
        // all its data.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.write(data, 0, data.length));
        int pcm = SpiDepsApi.playTtsFromTrip(new byte[]{1, 2, 3, 4}, TTServiceProvider.PRIORITY_HIGH, listener, "pcm", null);
        // Empty data fails without starting: it gets error 4001 and no start call.
        int empty = SpiDepsApi.playTtsFromTrip(new byte[0], TTServiceProvider.PRIORITY_NORMAL, listener, "empty", null);
        int next = SpiDepsApi.playTtsFromTrip(MP3, TTServiceProvider.PRIORITY_LOW, listener, "next", null);
        await(() -> written.size() == 4 && events.contains("start " + pcm));

        // Cancelling pcm ends it with no finish call, and next plays after it.
        SpiDepsApi.cancelTtsTask(pcm);
        await(() -> events.contains("finish " + next));
        assertEquals(List.of("start " + pcm, "error " + empty + " 4001", "start " + next, "finish " + next), events);
        // two plays, and the empty one's error: 4001 counts as error 4
        assertEquals(2, store.countRecords(today));
        // The first column of the error cursor holds the key given to the failed task.
        try (Cursor errors = store.queryErrors("4", today)) {
            assertTrue(errors.moveToNext());
            assertEquals("empty", errors.getString(0));
        }
    }
}
