/*
 * Uploads locally recorded speech-synthesis usage statistics to a stats endpoint, at most once
 * every 30 minutes. uploadStats checks isUploadDue first, then VoiceConfig.isUploadAllowed.
 * uploadRecords then reads the records between the last successful upload time and now, and builds
 * one JSON report per calendar day with buildDailyReport. postRecords sends them as a form-encoded
 * POST. The RecordStore is accessed while holding its own monitor, and the run is skipped whenever
 * the store reports busy. After a post, records are cleared and the upload time advanced only if
 * the server answered err_no "0".
 */
package com.didi.speechsynthesizer.statistics;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.didi.speechsynthesizer.info.DeviceInfo;
import com.didi.speechsynthesizer.network.HttpClientWrapper;
import com.didi.speechsynthesizer.network.VoiceConfig;
import com.didi.speechsynthesizer.publicutility.SharePreferencesUtils;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;
import com.didi.speechsynthesizer.publicutility.TimeUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatsUploader {

    /**
     * Returns true when at least 30 minutes have passed since the stored request time. A true
     * result also stores now, so calling this uses up the current slot.
     */
    public static boolean isUploadDue(Context c) {
        long previousTimestamp = SharePreferencesUtils.getLastRequestStatTime(c);
        long currentTimestamp = System.currentTimeMillis();


        // less than 30m, abandon the request
        if (currentTimestamp - previousTimestamp < 60 * 30 * 1000) {
            return false;
        }
        // The time is stored before the upload runs. So even when uploading is disallowed or the
        // post fails, the next attempt waits another 30 minutes.
        SharePreferencesUtils.setLastRequestStatTime(c, currentTimestamp);
        return true;
    }

    /**
     * The method is synchronized on the class, so only one upload runs per process at a time.
     * Because the due check runs first, a disallowed upload still resets the 30-minute window.
     */
    public static synchronized void uploadStats(Context c) {
        if (!isUploadDue(c)) {
            return;
        }
        if (!VoiceConfig.isUploadAllowed(c)) {
            return;
        }


        long now = System.currentTimeMillis();
        uploadRecords(c, now);
    }

    /**
     * Returns true only when records were cleared and the last upload time was moved to endTime.
     * Every failure path leaves both unchanged, so the same range is retried on a later run.
     */
    private static boolean uploadRecords(Context ctx, long endTime) {
        long startTime = SharePreferencesUtils.getLastUploadStatTime(ctx);
        RecordStore recordStore = RecordStore.getInstance(ctx);
        Cursor cursor = null;
        boolean isUpdated = false;

        // Only the query runs under the store lock. The cursor is read outside it, and the lock is
        // taken again before clearing.
        synchronized (recordStore) {
            if (recordStore.isBusy()) {
                return false;
            }
            cursor = recordStore.queryRecords(startTime, endTime);
        }
        if (cursor == null) {
            return false;
        }

        try {
            // If there are no rows in the range, nothing is posted or cleared, and the upload time
            // stays where it was.
            if (cursor.getCount() < 1 || !cursor.moveToNext()) {
                return false;
            }

            JSONArray jsonArray = new JSONArray();
            int days = TimeUtils.getDays(startTime, endTime);


            // Ranges of 360 days or more are not posted. clearRecords(startTime) is called
            // instead, and the last upload time moves to endTime, so the next run posts again.
            if (days < 360) {
                // The loop runs days + 1 times, stepping back one day from endTime each time. For
                // example, days = 2 builds reports for endTime's date and the two dates before it.
                for (int i = 0; i <= days; i++) {
                    // The L suffix keeps the multiplication in long arithmetic. As an int, 25 *
                    // 86400000 = 2,160,000,000 would overflow past 2,147,483,647.
                    String date = TimeUtils.sdfDate.format(new Date(endTime - i * 86400000L));
                    JSONObject objectItem = buildDailyReport(ctx, recordStore, date);
                    // Days with no records come back as an empty object and are left out of the
                    // array.
                    if (objectItem != null && objectItem.length() > 0) {
                        jsonArray.put(objectItem);
                    }
                }
                if (postRecords(ctx, jsonArray.toString())) {
                    synchronized (recordStore) {
                        // The store is checked for busy again after the network call. If it has
                        // become busy, the post counts as done but nothing is cleared, so the
                        // range is posted again next time.
                        if (!recordStore.isBusy()) {
                            recordStore.clearRecords(endTime);
                            SharePreferencesUtils.setLastUploadStatTime(ctx, endTime);
                            SpeechLogger.logD("updateTime===" + endTime);
                            isUpdated = true;
                        }
                    }
                }
            } else {
                recordStore.clearRecords(startTime);
                SharePreferencesUtils.setLastUploadStatTime(ctx, endTime);
                isUpdated = true;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isUpdated;
    }

    /**
     * Builds one day's report: pv counts, speaker, language, errors for codes 1 to 5, app name,
     * uuid, device and date. Every count is stored as a string. If the voice info JSON can't be
     * parsed or lacks a key, the defaults "zh" and "nova" stay in place.
     */
    private static JSONObject buildDailyReport(Context ctx, RecordStore recordStore, String date) {
        String appName = ctx.getPackageName();
        String uuid;
        String device;
        String versionCode;

        String language = "zh";
        String speaker = "nova";

        try {
            JSONObject json = new JSONObject(DeviceInfo.getVoiceInfo());
            language = json.getString("language");
            speaker = json.getString("speaker");
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject report = new JSONObject();
        Cursor cursor = null;

        int pv = recordStore.countRecords(date);

        // no useful data , skip upload
        if (pv <= 0) {
            // The empty object returned here is dropped by the caller's length check.
            return report;
        }

        try {
            //voiceName  speaker
            JSONArray speakerArray = new JSONArray();
            JSONObject lanAndSpeaker = new JSONObject();
            lanAndSpeaker.putOpt("speaker", speaker);
            lanAndSpeaker.putOpt("pv", pv + "");
            speakerArray.put(lanAndSpeaker);
            report.put("voiceName", speakerArray);

            //language  speech
            JSONArray speechArray = new JSONArray();
            JSONObject speechAndPv = new JSONObject();
            speechAndPv.putOpt("speech", language);
            speechAndPv.putOpt("pv", pv + "");
            speechArray.put(speechAndPv);
            report.put("language", speechArray);

            // error
            JSONArray errorArray = new JSONArray();
            int errorNumber = 0;
            // Codes 1 to 5 are each queried, and only codes that have rows add an entry. For
            // example, 3 rows of code 2 and 1 row of code 5 give errorNum "4" and two entries.
            for (int errorCode = 1; errorCode < 6; errorCode++) {
                String errorCodeStr = errorCode + "";
                // release the previous error code's cursor before querying the next one
                if (cursor != null) {
                    cursor.close();
                }
                cursor = recordStore.queryErrors(errorCodeStr, date);
                JSONArray textArray = new JSONArray();
                if (cursor != null && cursor.moveToNext()) {
                    // getCount is the whole result set for this code, so it counts all rows, not
                    // just the first.
                    errorNumber += cursor.getCount();
                    JSONObject objectItem = new JSONObject();
                    do {
                        String text = cursor.getString(cursor.getColumnIndex("text"));
                        textArray.put(text);
                    } while (cursor.moveToNext());

                    objectItem.put("errorCode", errorCode + "");
                    objectItem.put("pv", cursor.getCount() + "");
                    objectItem.put("text", textArray);
                    errorArray.put(objectItem);
                }
            }
            report.put("errorNum", errorNumber + "");

            report.put("appName", appName);
            report.put("pv", pv + "");
            uuid = DeviceInfo.getUuid(ctx);
            report.put("uuid", uuid);
            device = DeviceInfo.getDevice(ctx);
            report.put("device", device);
            report.put("date", date);
            report.put("error", errorArray);
            versionCode = "2.0.13.5";
            report.put("versionCode", versionCode);

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor for the last error code queried. Earlier cursors are closed inside
            // the loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        return report;
    }

    /**
     * Succeeds only when the response is HTTP 200 and the body is JSON with err_no "0". A missing
     * err_no makes optString return an empty string, which counts as failure.
     */
    private static boolean postRecords(Context ctx, String records) {
        HttpClientWrapper httpClient = new HttpClientWrapper(ctx);
        HttpPost httpPost = new HttpPost("http://stats.example/ttsrec");

        httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");
        UrlEncodedFormEntity entity = buildEntity(records);
        httpPost.setEntity(entity);

        boolean isOK = false;
        try {
            HttpResponse response = httpClient.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                String entityStr = EntityUtils.toString(response.getEntity(), "utf-8");
                if (!TextUtils.isEmpty(entityStr)) {
                    try {
                        JSONObject obj = new JSONObject(entityStr);
                        String errNo = obj.optString("err_no");
                        if ("0".equals(errNo)) {
                            SpeechLogger.logD("entity:" + entityStr);
                            isOK = true;
                        }
                    } catch (JSONException e) {
                        SpeechLogger.logE("parse:" + e.toString());
                    } catch (Exception e) {
                        SpeechLogger.logE("parse:" + e.toString());
                    }
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not the request threw, so the client is shut down after every call.
            httpClient.shutdown();
        }
        return isOK;
    }

    /**
     * Wraps the JSON array in a single form field named record, URL-encoded as UTF-8.
     */
    private static UrlEncodedFormEntity buildEntity(String records) {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        UrlEncodedFormEntity entity = null;
        SpeechLogger.logD("records===" + records);

        nvps.add(new BasicNameValuePair("record", records));
        try {
            entity = new UrlEncodedFormEntity(nvps, "utf-8");
            entity.setContentType("application/x-www-form-urlencoded");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return entity;
    }
}
