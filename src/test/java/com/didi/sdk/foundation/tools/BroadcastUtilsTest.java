/*
 * Checks that BroadcastUtils.register subscribes a receiver to one action through
 * LocalBroadcastManager on the global application context.
 */
package com.didi.sdk.foundation.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadcastUtilsTest {

    @Test
    public void registersForTheActionWithLocalBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        // GlobalContext is expected to return this same application.
        assertSame(app, GlobalContext.getContext());
        List<String> received = new ArrayList<>();
        BroadcastUtils.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, "action_running_order_result");
        // sendBroadcastSync delivers before it returns, so no idle is needed. The other action is
        // filtered out and only the registered one is recorded.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("other_action"));
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("action_running_order_result"));
        assertEquals(List.of("action_running_order_result"), received);
    }
}
