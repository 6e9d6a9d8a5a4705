/*
 * Tests parts of the POI base library under Robolectric: the map timing report sent through Omega,
 * PoiLogger's file output and main-thread sink gated by an Apollo switch, UniqueIdGenerator's id
 * format, and guide info fetched by PoiRequester from a stub server. Omega keeps one list of
 * tracked events, so the first test counts only the entries added after its saved starting size.
 * The logger test changes static state (a system property, the Apollo toggles and
 * PoiBaseConfig.debug) and restores it in finally.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;
import com.didi.sdk.tools.utils.MainLooper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.GuideInfoRoutes;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PoiBaseTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void timingReportKeepsFirstValuesAndIsSentOnceUntilReset() {
        MapTimingTracker tracker = MapTimingTracker.getInstance();
        // The tracker is a singleton, so it is reset first to keep values left by other tests from
        // counting as first values.
        tracker.reset();
        int before = Omega.getTrackedEvents().size();
        tracker.recordMapVendor(1);
        // Only the first vendor is kept, so map_vendor stays 1.
        tracker.recordMapVendor(2);
        tracker.recordTime("custom_time");
        tracker.recordPinRequest(116.3, 39.9, 1000L);
        tracker.recordAnnotationUpdate(116.4, 40.0, 2000L);
        // This second annotation update neither sends another report nor replaces 2000, as the
        // single event and its attributes below show.
        tracker.recordAnnotationUpdate(116.5, 40.1, 3000L);
        List<Event> events = Omega.getTrackedEvents().subList(before, Omega.getTrackedEvents().size());
        assertEquals(1, events.size());
        Map<String, Object> attrs = events.get(0).getAttrs();
        assertEquals("map_element_show_time", events.get(0).getName());
        // map_create_time was never recorded and comes out as -1.
        assertEquals(List.of(1, 1000L, 2000L, -1, "MOBILE"), List.of(attrs.get("map_vendor"),
                attrs.get("pin_request_time"), attrs.get("annotation_update_time"), attrs.get("map_create_time"),
                attrs.get("net_type")));
        assertTrue(attrs.get("custom_time") instanceof Long);

        tracker.reset();
        tracker.report();
        // After reset, report sends again, so the one event above plus this one gives before + 2.
        assertEquals(before + 2, Omega.getTrackedEvents().size());
    }

    @Test
    public void logWritesEnabledLevelsAndCopiesToSinkOnMainThread() throws Exception {
        File settings = tmp.newFile("apollo.json");
        Files.writeString(settings.toPath(), "{\"poibase_log_enable_switch\": {\"allow\": true}}");
        // The property points Apollo at the settings file, which turns on
        // poibase_log_enable_switch. fetch is called after it is set so the toggle is read, and
        // again after it is cleared so the default comes back.
        System.setProperty("apollo.settings", settings.getPath());
        Apollo.fetch();
        PoiBaseConfig.debug = true;
        File log = tmp.newFile("poi.log");
        List<String> sunk = new ArrayList<>();
        try {
            PoiLogger.setLogFile(log);
            // Only calls whose last argument is true are copied to the sink, here the info and the
            // error, giving the two entries checked below.
            PoiLogger.sink = text -> sunk.add(text.toString());
            PoiLogger.info("Poi", "first", true);
            PoiLogger.debug("Poi", "second");
            PoiLogger.error("Poi", "third", new IllegalStateException("broken"), true);
            // Copies are posted to the main thread, so the sink stays empty until the main looper
            // is run.
            assertEquals(List.of(), sunk);
            shadowOf(Looper.getMainLooper()).idle();
            // With debug off the verbose line is dropped, and with the writer disabled the warn
            // line is dropped too, so "dropped" never appears in the file.
            LogWriter.setDebug(false);
            PoiLogger.verbose("Poi", "dropped in release");
            LogWriter.setEnabled(false);
            PoiLogger.warn("Poi", "dropped when disabled");
        } finally {
            System.clearProperty("apollo.settings");
            Apollo.fetch();
            PoiBaseConfig.debug = false;
        }
        String written = Files.readString(log.toPath());
        // (?s) lets .* cross lines. The file holds level/tag lines in call order, followed by the
        // exception's class and message after the error line.
        assertTrue(written, written.matches("(?s).*I/Poi: first\n.*D/Poi: second\n.*E/Poi: third\n"
                + "java.lang.IllegalStateException: broken\n.*"));
        assertTrue(written, !written.contains("dropped"));
        assertEquals(2, sunk.size());
        // A sink entry is # and a time of day with milliseconds, then the tag in brackets and the
        // message.
        assertTrue(sunk.get(0), sunk.get(0).matches("#\\d\\d:\\d\\d:\\d\\d\\.\\d{3} \\[Poi] first\n"));
        assertTrue(sunk.get(1), sunk.get(1).contains("Throwable=java.lang.IllegalStateException: broken"));
    }

    @Test
    public void uniqueIdsAre32HexDigitsStartingWithTheAddress() throws Exception {
        String first = UniqueIdGenerator.generateId(InetAddress.getByAddress(new byte[]{10, 0, 0, 1}));
        String second = UniqueIdGenerator.generateId(InetAddress.getByAddress(new byte[]{10, 0, 0, 1}));
        assertTrue(first, first.matches("0a000001[0-9a-f]{24}"));
        assertNotEquals(first, second);
        // A null address still yields 32 hex digits.
        assertTrue(UniqueIdGenerator.generateId(null).matches("[0-9a-f]{32}"));
    }

    @Test
    public void guideInfoComesFromTheMapServiceOrFails() throws Exception {
        File data = tmp.newFile("guide.json");
        Files.writeString(data.toPath(), "{\"p1\": {\"poiId\": \"p1\", \"guideText\": \"Gate 2, by the taxi stand\"}}");
        StubServer server = StubServer.start();
        List<Object> results = new ArrayList<>();
        ResultListener<PoiGuideInfo> listener = new ResultListener<PoiGuideInfo>() {
            @Override
            public void onSuccess(PoiGuideInfo info) {
                results.add(info.poiId + ": " + info.guideText);
            }

            @Override
            public void onFailure(IOException e) {
                results.add(e);
            }
        };
        try {
            // The routes serve guide.json keyed by poi id. p1 is present and comes back through
            // onSuccess, while p9 is absent and must reach onFailure with an IOException.
            GuideInfoRoutes.register(server, data.toPath());
            PoiRequester requester = new PoiRequester(RuntimeEnvironment.getApplication());
            requester.getPoiGuideInfo("p1", listener);
            // Results arrive asynchronously. Waiting for each one before sending the next request
            // keeps results in request order.
            MainLooper.await(() -> results.size() == 1);
            requester.getPoiGuideInfo("p9", listener);
            MainLooper.await(() -> results.size() == 2);
        } finally {
            server.stop();
        }
        assertEquals("p1: Gate 2, by the taxi stand", results.get(0));
        assertTrue(String.valueOf(results.get(1)), results.get(1) instanceof IOException);
    }
}
