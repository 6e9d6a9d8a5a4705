/*
 * Starts the push service before each test and delivers JSON payloads for three home message types
 * through the test push channel. It then reads the announce table back through the content
 * provider to check each stored row's driver id, message id, type and data. Payloads that fail to
 * parse must each be logged and leave no row. After each test push is stopped and the session
 * cleared, so the uid set in one test does not carry into another.
 */
package com.peltelin.driver.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.push.didi.DiPushTest;
import com.peltelin.driver.database.DataProvider;
import com.peltelin.driver.database.DatabaseManager.AnnounceColumns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HomeMsgPushTest {
    private static final Uri ANNOUNCE = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_announce");

    @Before
    public void start() {
        PushService.getInstance().startPush();
    }

    @After
    public void stop() {
        PushService.getInstance().stopPush();
        DriverInfoService.getInstance().updateSession(null);
    }

    /**
     * The JSON is sent as UTF-8 bytes under the message type's numeric value, as a real push would
     * arrive.
     */
    private static void deliver(PushMessageType type, String json) {
        DiPushTest.deliver(type.getValue(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Rows are ordered by _id, which is arrival order, and each is rendered as
     * "did|msg_id|type|data"; a null column prints as "null".
     */
    private static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ANNOUNCE,
                new String[]{AnnounceColumns.DID, AnnounceColumns.MSG_ID, AnnounceColumns.TYPE, AnnounceColumns.DATA},
                null, null, AnnounceColumns._ID)) {
            while (c.moveToNext()) {
                rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getInt(2) + "|" + c.getString(3));
            }
        }
        return rows;
    }

    @Test
    public void homeMessagesAreStoredInTheAnnounceTable() {
        // Only the marketing message is stored with the session uid, and with its own type and
        // data field. Pay and register rows get types 2 and 3, no did, and the whole payload as
        // their data.
        DriverInfoService.getInstance().updateSession(Map.of(DriverInfoServiceProvider.KEY_UID, "u1"));
        deliver(PushMessageType.kPushMessageTypeHhMarketingMsgReq, "{\"msg_id\":\"m1\",\"type\":1,\"data\":\"hello\"}");
        deliver(PushMessageType.kPushMessageTypeHhPayReq, "{\"msg_id\":\"p1\"}");
        deliver(PushMessageType.kPushMessageTypeHhRegisterResultReq, "{\"msg_id\":\"r1\"}");

        assertEquals(List.of("u1|m1|1|hello", "null|p1|2|{\"msg_id\":\"p1\"}", "null|r1|3|{\"msg_id\":\"r1\"}"), rows());
    }

    @Test
    public void badPayloadsAreLoggedAndDropped() {
        // A push_time of "soon" and the payloads lacking msg_id are each expected to fail parsing.
        deliver(PushMessageType.kPushMessageTypeHhMarketingMsgReq, "{\"msg_id\":\"m2\",\"push_time\":\"soon\"}");
        deliver(PushMessageType.kPushMessageTypeHhPayReq, "{\"amount\":5}");
        deliver(PushMessageType.kPushMessageTypeHhRegisterResultReq, "{\"amount\":5}");

        assertEquals(0, rows().size());
        // Each message type logs a failure message starting with its own prefix, so all three
        // checks must find a match.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Failed to parse data.")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Failed to parse PaidBroadcastCardEntity.")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.startsWith("Failed to parse RegisterBroadcastCardEntity.")));
    }
}
