/*
 * Exercises the PushService singleton: start and stop notices to listeners and broadcast
 * receivers, release, connection notifications and numbered outgoing messages. Every test shares
 * the same instance, so stop() stops push, releases it and calls init again after each one.
 * Receivers hear broadcasts only after the main looper is idled. Sent messages are read back from
 * PushClient's sent list.
 */
package com.didi.sdk.foundation.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.business.api.push.OnStartPushListener;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.didi.sdk.tpush.PushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PushService push = PushService.getInstance();
    /**
     * Collects listener callbacks and received broadcast actions in order.
     */
    private final List<String> heard = new ArrayList<>();

    @After
    public void stop() {
        push.stopPush();
        push.release();
        push.init(context);
    }

    @Test
    public void startAndStopReachListenersAndReceivers() {
        OnStartPushListener onStart = isOffline -> heard.add("start " + isOffline);
        IConnectionRspListener state = connected -> heard.add("link " + connected);
        push.registerDiPushOnStartListener(onStart);
        push.registerDiPushConnectStateListener(state);
        push.registerDiPushOnlineReceiver(receiver());
        push.registerDiPushOfflineReceiver(receiver());

        // Two starts and two stops give one start event and one link change each way, so the
        // repeated calls add nothing to the expected list.
        push.startPush(true);
        push.startPush();
        assertTrue(push.isPushConnected());
        push.stopPush();
        push.stopPush();
        assertFalse(push.isDiPushConnected());
        // The broadcast actions come last in the expected list because they are delivered when the
        // main looper runs here.
        shadowOf(Looper.getMainLooper()).idle();
        push.unregisterDiPushOnStartListener(onStart);
        push.unregisterDiPushConnectStateListener(state);

        // Each action appears once even though both receivers record any action they get, so each
        // broadcast reaches just one of them.
        assertEquals(Arrays.asList("start true", "link true", "link false",
                PushConstants.ACTION_PUSH_CONNECTED, PushConstants.ACTION_LINK_STATE_OFFLINE), heard);
    }

    @Test
    public void releaseTakesTheReceiversOff() {
        push.registerDiPushOnlineReceiver(receiver());
        // After release, the registered receiver hears nothing when push starts.
        push.release();
        push.startPush();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, heard.size());
    }

    @Test
    public void notificationsShowAndClear() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        push.showDiPushConnectingNotification();
        assertEquals("推送连接中…", text(shadowOf(manager).getAllNotifications()));
        // Only one notification is left after showing the connected one, so it replaces the
        // connecting notification.
        push.showDiPushConnectedNotification();
        assertEquals("推送已连接", text(shadowOf(manager).getAllNotifications()));
        push.clearAllDiPushNotification();
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void sendMessageNumbersWhatGoesThroughTheChannel() {
        List<BinaryMsg> sent = PushClient.getInstance().getSentMessages();
        int before = sent.size();
        DriverOrderCancelledReq req = new DriverOrderCancelledReq.Builder().oid("o1").build();
        // Sequence numbers rise by one per sent message: if first is n, the next calls return n+1,
        // n+2 and n+3.
        BigInteger first = push.sendMessage(MsgType.kMsgTypeAppPushMessageReq, req);
        assertEquals(first.add(BigInteger.ONE), push.sendMessage(7, req));
        assertEquals(first.add(BigInteger.valueOf(2)), push.sendMessage(8, new BinaryMsg.Builder().type(3).build()));
        assertEquals(first.add(BigInteger.valueOf(3)), push.sendMessage(9, new byte[]{1}));
        // A null byte payload returns null and sends nothing, so these five calls add four
        // messages.
        assertNull(push.sendMessage(9, (byte[]) null));

        assertEquals(before + 4, sent.size());
        // The first message went out with type 11 and the request's encoded bytes as its payload.
        assertEquals(Integer.valueOf(11), sent.get(before).type);
        assertEquals(ByteString.of(req.toByteArray()), sent.get(before).payload);
        assertEquals(ByteString.of((byte) 1), sent.get(before + 3).payload);
    }

    private BroadcastReceiver receiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(intent.getAction());
            }
        };
    }

    /**
     * Asserts that exactly one notification is posted and returns its EXTRA_TEXT.
     */
    private static String text(List<Notification> notifications) {
        assertEquals(1, notifications.size());
        return notifications.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }
}
