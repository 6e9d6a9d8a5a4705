/*
 * Checks that CommonRequestCallback turns a JSON body into BaseNetResponse and passes it to the
 * listener along with its tag. Errno 0 goes to onSuccess, while a nonzero errno such as 3 or a
 * transport error goes to onFailure. A single callback writes each outcome as a string into heard,
 * so each test compares the whole sequence in order. The invalid-ticket case is also expected to
 * log, show a toast and still report failure.
 */
package com.didi.sdk.foundation.net.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.R;
import com.didi.sdk.foundation.net.ResponseListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonRequestCallbackTest {
    private final List<String> heard = new ArrayList<>();
    /**
     * Built once per test instance with tag "tag1". The listener formats success with errmsg and
     * failure with errno, so each string shows which path ran and what it carried.
     */
    private final CommonRequestCallback<BaseNetResponse> callback = new CommonRequestCallback<>("tag1",
            BaseNetResponse.class, new ResponseListener<BaseNetResponse>() {
                @Override
                public void onSuccess(String tag, BaseNetResponse data) {
                    heard.add("success " + tag + " " + data.errmsg);
                }

                @Override
                public void onFailure(String tag, BaseNetResponse response) {
                    heard.add("failure " + tag + " " + response.errno);
                }
            });

    @Test
    public void successAndFailureReachTheCallbackWithTheTag() {
        callback.onResponse("{\"errno\": 0, \"errmsg\": \"fine\"}");
        callback.onResponse("{\"errno\": 3, \"errmsg\": \"no\"}");
        // An IOException has no body, yet the expected "failure tag1 -1" shows the callback
        // reports it as a failure with errno -1.
        callback.onError(new java.io.IOException("down"));
        // Runs anything the callback posted to the main thread before heard is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success tag1 fine", "failure tag1 3", "failure tag1 -1"), heard);
    }

    @Test
    public void invalidTicketKicksOff() {
        // The body sets only errno, to ERRNO_INVALID_TICKET. The last assertion expects it to
        // arrive as a failure with errno 101.
        callback.onResponse("{\"errno\": " + CommonRequestCallback.ERRNO_INVALID_TICKET + "}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("KickOff-invalid ticket")));
        // The toast uses a custom view, so its text is read from the toastText TextView and
        // compared with the ticket-expired string resource.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.peltelin.driver.R.id.toastText);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.driver_sdk_ticket_expired),
                toast.getText().toString());
        assertEquals(List.of("failure tag1 101"), heard);
    }
}
