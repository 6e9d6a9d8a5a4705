/*
 * Tests the statistics upload against a local stub server by writing rows into the RecordStore
 * database, moving back the last-upload time in shared preferences and calling
 * StatsUploader.uploadStats. On success the tests expect one POST per run with a report for each
 * day, the records cleared and the upload time moved forward. When the post fails or there is no
 * network, records and time stay as they were. A backlog older than the allowed range is cleared
 * without posting. The stub's routes keep each posted body, so the test can read its JSON.
 */
package com.didi.speechsynthesizer.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;

import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils;
import com.didi.speechsynthesizer.publicutility.TimeUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;

import stubserver.StubServer;
import stubserver.TtsStatsRoutes;

@RunWith(RobolectricTestRunner.class)
public class StatsUploaderTest {
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86400000L;
    private final Context context = RuntimeEnvironment.getApplication();
    private final long now = System.currentTimeMillis();
    /**
     * Formatted with the same TimeUtils.sdfDate the store uses for its "date" column, so
     * countRecords lookups and report dates match these strings exactly.
     */
    private final String today = TimeUtils.sdfDate.format(new Date(now));
    private final String yesterday = TimeUtils.sdfDate.format(new Date(now - DAY));
    private StubServer server;
    private RecordStore store;

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton field makes getInstance build a fresh store for this test's
        // Robolectric application, not reuse one bound to an earlier test's context.
        ReflectionHelpers.setStaticField(RecordStore.class, "instance", null);
        store = RecordStore.getInstance(context);
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A record with the given time, as if written then. */
    private void recordAt(long time, String text) {
        // Inserts directly into the "records" table instead of going through addRecord, so a row
        // can carry a past time; the date column comes from that same time through the same
        // formatter the assertions use.
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("time", time);
        values.put("date", TimeUtils.sdfDate.format(new Date(time)));
        store.getWritableDatabase().insert("records", null, values);
    }

    @Test
    public void postsOneReportPerDayThenClearsAndWaitsHalfAnHour() throws Exception {
        TtsStatsRoutes routes = TtsStatsRoutes.register(server);
        // Two days back is well past the half-hour wait, so this first call is allowed to post.
        SharePreferencesUtils.setLastUploadStatTime(context, now - 2 * DAY);
        recordAt(now - DAY, "yesterday");
        store.addRecord("one");
        store.addRecord("two");
        store.addError(4, "one");

        StatsUploader.uploadStats(context);

        // Both days go out in a single request: the array holds today's report first and
        // yesterday's second.
        assertEquals(1, routes.records.size());
        JSONArray reports = routes.records.get(0);
        assertEquals(2, reports.length());
        JSONObject report = reports.getJSONObject(0);
        assertEquals(today, report.getString("date"));
        // Today has two records and one error, and every count arrives as a JSON string, not a
        // number.
        assertEquals("2", report.getString("pv"));
        assertEquals("1", report.getString("errorNum"));
        JSONObject error = report.getJSONArray("error").getJSONObject(0);
        assertEquals("4", error.getString("errorCode"));
        assertEquals("one", error.getJSONArray("text").getString(0));
        assertEquals("2", report.getJSONArray("voiceName").getJSONObject(0).getString("pv"));
        assertEquals(context.getPackageName(), report.getString("appName"));
        // 36 characters is the length of a hyphenated UUID string such as 8-4-4-4-12 hex digits
        // with four dashes.
        assertEquals(36, report.getString("uuid").length());
        assertEquals(yesterday, reports.getJSONObject(1).getString("date"));
        assertEquals("1", reports.getJSONObject(1).getString("pv"));
        // After a successful post, rows for both reported days are deleted.
        assertEquals(0, store.countRecords(today) + store.countRecords(yesterday));
        long uploaded = SharePreferencesUtils.getLastUploadStatTime(context);
        // The new upload time is taken during the call, so it can be no earlier than the test's
        // own start time.
        assertTrue(uploaded >= now);

        // within 30 minutes nothing more is posted
        store.addRecord("three");
        // This call falls within 30 minutes of the upload just stored, so it makes no request and
        // leaves the stored time unchanged.
        StatsUploader.uploadStats(context);
        assertEquals(1, routes.records.size());
        assertEquals(uploaded, SharePreferencesUtils.getLastUploadStatTime(context));
    }

    @Test
    public void failedPostKeepsTheRecords() {
        // no statistics route: the server answers 404
        SharePreferencesUtils.setLastUploadStatTime(context, now - DAY);
        store.addRecord("one");
        StatsUploader.uploadStats(context);
        assertEquals(1, store.countRecords(today));
        // The upload time is left exactly as it was, so the next run covers the same range again.
        assertEquals(now - DAY, SharePreferencesUtils.getLastUploadStatTime(context));
    }

    @Test
    public void nothingIsPostedWithoutNetwork() {
        TtsStatsRoutes routes = TtsStatsRoutes.register(server);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity check fails, so the uploader is expected
        // not to post and to keep today's record.
        shadowOf(cm).setActiveNetworkInfo(null);
        SharePreferencesUtils.setLastUploadStatTime(context, now - DAY);
        store.addRecord("one");
        StatsUploader.uploadStats(context);
        assertEquals(0, routes.records.size());
        assertEquals(1, store.countRecords(today));
    }

    @Test
    public void rangeOf360DaysIsClearedUpToItsStartWithoutPostingAndTheNextRunPosts() {
        TtsStatsRoutes routes = TtsStatsRoutes.register(server);
        // 400 days back is past the 360-day range the test is named for.
        long start = now - 400 * DAY;
        SharePreferencesUtils.setLastUploadStatTime(context, start);
        // A row dated one day before the range start; it is expected to be deleted even though
        // nothing is posted, while today's row stays.
        recordAt(start - DAY, "old");
        store.addRecord("one");
        StatsUploader.uploadStats(context);
        assertEquals(0, routes.records.size());
        assertEquals(0, store.countRecords(TimeUtils.sdfDate.format(new Date(start - DAY))));
        assertEquals(1, store.countRecords(today));
        assertTrue(SharePreferencesUtils.getLastUploadStatTime(context) >= now);

        // half an hour later the new records are posted
        SharePreferencesUtils.setLastRequestStatTime(context, 0);
        store.addRecord("two");
        StatsUploader.uploadStats(context);
        assertEquals(1, routes.records.size());
    }
}
