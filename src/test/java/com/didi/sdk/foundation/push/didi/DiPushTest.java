/*
 * Feeds app push messages through PushClient into PushService and checks which listener receives
 * each payload type. deliver wraps a payload in a BinaryMsg of the given type, hands it to the
 * client as an app push message, and idles the main looper so handlers have run before assertions.
 * The nested NewOrderListener records into the shared static received list and CancelledListener
 * throws. The tests cover a throwing handler, release followed by init, and listeners registered
 * for custom type numbers.
 */
package com.didi.sdk.foundation.push.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.push.CommonDiPushListener;
import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq;
import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.PushMessageType;
import com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt.AbsBroadOrderDiPushListener;
import com.didi.sdk.foundation.push.didi.listener.thirtysevenishwmuyzt.OrderCancelledDiPushListener;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.PushClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class DiPushTest {
    /**
     * Static so that the nested listener classes, which hold no test instance, can write to it.
     * start() clears it because it outlives each test.
     */
    static final List<Object> received = new ArrayList<>();

    private final PushService push = PushService.getInstance();

    @Before
    public void start() {
        received.clear();
        // Each test runs with push started, and stop() stops it afterwards.
        push.startPush();
    }

    @After
    public void stop() {
        push.stopPush();
    }

    /** Delivers an app push message of the given payload type as the gateway would, and runs the main thread. */
    public static void deliver(int payloadType, byte[] payload) {
        // The outer message always uses the app push message type; payloadType picks the listener
        // inside it.
        PushClient.getInstance().deliver(MsgType.kMsgTypeAppPushMessageReq.getValue(), new BinaryMsg.Builder()
                .type(payloadType).payload(ByteString.of(payload)).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void payloadReachesTheListenerOfItsTypeAndAFailingHandlerIsLogged() {
        // CancelledListener throws for o6, yet o7 still reaches NewOrderListener, so one failing
        // handler does not block the next delivery. The exception is expected in the DiPush log
        // with its message.
        deliver(PushMessageType.kPushMessageTypeDriverOrderCancelledReq.getValue(),
                new DriverOrderCancelledReq.Builder().oid("o6").build().toByteArray());
        deliver(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue(),
                new DriverNewOrderComingReq.Builder().oid("o7").build().toByteArray());

        assertEquals(Collections.singletonList("o7"), received);
        assertTrue(ShadowLog.getLogsForTag("DiPush").stream()
                .anyMatch(log -> log.msg.endsWith("Exception is handling push. cancelled o6")));
    }

    @Test
    public void releaseDropsTheRegisteredListenersUntilInitRegistersThemAgain() {
        byte[] order = new DriverNewOrderComingReq.Builder().oid("o8").build().toByteArray();
        // After release, a new-order payload reaches no listener. Calling init alone, without
        // another startPush, brings delivery back.
        push.release();
        deliver(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue(), order);
        assertEquals(Collections.emptyList(), received);

        push.init(RuntimeEnvironment.getApplication());
        deliver(PushMessageType.kPushMessageTypeDriverNewOrderComingReq.getValue(), order);
        assertEquals(Collections.singletonList("o8"), received);
    }

    @Test
    public void commonAndDmcListenersGetTheirTargetTypes() {
        CommonDiPushListener common = new CommonDiPushListener() {
            // The common listener takes the single type 901 and gets the payload as a string.
            public int getTargetMsgType() {
                return 901;
            }

            public void onReceived(String msg) {
                received.add(msg);
            }
        };
        DmcDiPushListener<Map<String, String>> dmc = new DmcDiPushListener<Map<String, String>>() {
            public void onReceived(DmcMsg<Map<String, String>> dmcMsg) {
                received.add(dmcMsg.getMsgType() + " " + dmcMsg.getData().get("k"));
            }

            // The DMC listener takes 902 and 903. Its payload is read as JSON into a map, and the
            // message keeps its type, as the expected "903 v" shows.
            public int[] getTargetMsgTypes() {
                return new int[]{902, 903};
            }
        };
        push.registerCommonDiPushListener(common);
        push.registerDmcDiPushListener(dmc);
        deliver(901, "hi".getBytes(StandardCharsets.UTF_8));
        deliver(903, "{\"k\":\"v\"}".getBytes(StandardCharsets.UTF_8));
        // 904 matches neither listener, so the expected list is just "hi" then "903 v".
        deliver(904, "{}".getBytes(StandardCharsets.UTF_8));
        push.unregisterCommonDiPushListener(common);
        push.unregisterDmcDiPushListener(dmc);

        assertEquals(List.of("hi", "903 v"), received);
    }

    /**
     * Records the oid of each new-order payload.
     */
    public static class NewOrderListener extends AbsBroadOrderDiPushListener {
        @Override
        public void onReceive(DriverNewOrderComingReq msg) {
            received.add(msg.oid);
        }
    }

    /**
     * Throws for every cancelled-order payload so the logged failure can be checked.
     */
    public static class CancelledListener extends OrderCancelledDiPushListener {
        @Override
        public void onReceive(DriverOrderCancelledReq msg) {
            throw new IllegalStateException("cancelled " + msg.oid);
        }
    }
}
