/*
 * Drives MediaPlayerManager and StreamPlayer from an AudioDataQueue under Robolectric's shadow
 * MediaPlayer and AudioTrack, recording each PlayerListener callback as a string. Player work runs
 * on its own thread, so tests wait with MainLooper.await for a visible flag and then move the main
 * looper clock so playback can end. The MediaPlayer path writes the queued PCM to a temporary file
 * behind a 68-byte header. The stream path writes each chunk to an AudioTrack until a chunk
 * flagged as last arrives and the marker is reported.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.didi.speechsynthesizer.config.ConfigStore;
import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.data.AudioDataQueue;
import com.didi.sdk.tools.utils.MainLooper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    private final AudioDataQueue queue = new AudioDataQueue();
    /**
     * A copy-on-write list, because callbacks can arrive on the player thread while the test
     * thread reads the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final PlayerListener listener = new PlayerListener() {
        public void onStart(BasePlayer p) { events.add("start"); }
        public void onPause(BasePlayer p) { events.add("pause"); }
        public void onFinish(BasePlayer p) { events.add("finish"); }
        public void onError(BasePlayer p, int error) { events.add("error " + error); }
        // Data callbacks are not recorded, so the event lists hold only state changes.
        public void onData(BasePlayer p, byte[] data, int length) { }
        public void onStop(BasePlayer p) { events.add("stop"); }
        public void onComplete(BasePlayer p) { events.add("complete"); }
    };

    @Before
    public void setUp() {
        // Every source reports a 500 ms duration with no preparation delay, so one second of
        // looper time plays it to completion.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private MediaPlayerManager mediaPlayer(String aue) {
        return new MediaPlayerManager(RuntimeEnvironment.getApplication(), queue,
                new ConfigStore(AudioManager.STREAM_MUSIC, aue), listener);
    }

    @Test
    public void mediaPlayerPlaysPcmWithCafHeaderPausesResumesAndCompletes() throws Exception {
        byte[] pcm = {1, 2, 3, 4};
        // The true flag marks this as the final chunk, so the player can finish the file and start
        // playback with just these four bytes.
        queue.offer(new AudioChunk(pcm, true, null));
        MediaPlayerManager player = mediaPlayer("4");
        player.onStart();
        MainLooper.await(() -> player.started);
        byte[] file = Files.readAllBytes(player.tempFile.toPath());
        assertEquals("caff", new String(file, 0, 4, "US-ASCII"));
        // 68 header bytes plus 4 PCM bytes gives 72, and the PCM follows the header unchanged.
        assertEquals(68 + pcm.length, file.length);
        byte[] tail = new byte[pcm.length];
        System.arraycopy(file, 68, tail, 0, pcm.length);
        assertArrayEquals(pcm, tail);

        // The MediaPlayer is a private field, read by reflection so its shadow state can be
        // checked after pause and resume.
        MediaPlayer media = ReflectionHelpers.getField(player, "mediaPlayer");
        player.onPause();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(media).getState());
        player.onStart();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(media).getState());

        // One second passes the 500 ms duration, so completion fires and the temporary file is
        // expected to be deleted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start", "pause", "start", "complete"), events);
        assertFalse(player.tempFile.exists());

        // started again after it finished, it plays the new data
        queue.offer(new AudioChunk(pcm, true, null));
        player.onStart();
        MainLooper.await(() -> player.started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start", "pause", "start", "complete", "start", "complete"), events);
    }

    @Test
    public void playbackFailuresEndThePlayback() throws Exception {
        // data the player cannot read: a start error
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        queue.offer(new AudioChunk(new byte[]{1, 2}, true, null));
        mediaPlayer("4").onStart();
        // Waits for all three callbacks, since they arrive from the player thread.
        MainLooper.await(() -> events.size() == 3);
        assertEquals(List.of("start", "error 4001", "complete"), events);

        // the device reports an error while playing
        events.clear();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(500, 0);
            // The error is scheduled at 100 ms into the 500 ms clip, so it fires while the clip is
            // playing.
            info.scheduleErrorAtOffset(100, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return info;
        });
        AudioDataQueue next = new AudioDataQueue();
        next.offer(new AudioChunk(new byte[]{1, 2}, true, null));
        MediaPlayerManager playing = new MediaPlayerManager(RuntimeEnvironment.getApplication(), next,
                new ConfigStore(AudioManager.STREAM_MUSIC, "4"), listener);
        playing.onStart();
        // the start event comes before the player thread starts the MediaPlayer: move the clock only once it plays
        MainLooper.await(() -> playing.started);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("start", "error 4001", "complete"), events);
    }

    @Test
    public void playerStoppedByUserPlaysNothingMore() throws Exception {
        MediaPlayerManager player = mediaPlayer("4");
        player.onStart();
        // The sleeps give the player thread time to react; after onFinish, even data queued later
        // must produce no callback, not even start.
        Thread.sleep(100);
        player.onFinish();
        queue.offer(new AudioChunk(new byte[]{1, 2}, true, null));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of(), events);
    }

    @Test
    public void streamPlayerWritesChunksPausesResumesAndFinishesAtTheMarker() throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The listener copies every byte the shadow AudioTrack receives, so the stream contents
        // can be checked in order.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> written.write(data, 0, data.length));
        // Not the last chunk, so the player keeps waiting on the queue after writing these two
        // bytes.
        queue.offer(new AudioChunk(new byte[]{1, 2}, false, "a"));
        StreamPlayer player = new StreamPlayer(queue, new ConfigStore(AudioManager.STREAM_MUSIC, "4"), listener);
        player.onStart();
        MainLooper.await(() -> written.size() == 2);

        player.onPause();
        Thread.sleep(50);
        // Queued while paused: the size check after the sleep shows nothing more is written until
        // onStart is called again.
        queue.offer(new AudioChunk(new byte[]{3, 4, 5, 6}, true, "b"));
        Thread.sleep(100);
        assertEquals(2, written.size());
        player.onStart();
        MainLooper.await(() -> player.endOfStream);
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6}, written.toByteArray());
        // extraData holds the value from the last chunk written, not the first.
        assertEquals("b", player.extraData);

        // the device reports the marker at the end of the written frames
        new StreamPositionListener(player).onMarkerReached(player.track);
        assertEquals(List.of("start", "pause", "start", "complete"), events);
    }
}
