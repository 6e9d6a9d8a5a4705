/*
 * Shows a DialogService dialog built from DialogInfo on a live activity and checks its Omega
 * tracking and click callback. Showing the dialog tracks the dialog's own event, and the button
 * set first becomes the negative button. Clicking the added, highlighted button reports its type
 * to the callback and tracks the button's event.
 */
package com.didi.sdk.business.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.didi.sdk.business.api.DialogService;
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogServiceTest {

    @Test
    public void clickGivesButtonTypeAndTracksEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogInfo info = new DialogInfo.Builder()
                .setTrackEvent(new DialogInfo.TrackEvent("card_sw"))
                .setContent("太近了")
                .setButton(new DialogInfo.DialogButtonInfo.Builder().setId(3).setText("取消").build())
                .addButton(new DialogInfo.DialogButtonInfo.Builder().setType(2).setText("知道了").setHighlight(true)
                        .setTrackEvent(new DialogInfo.TrackEvent("card_ck")).build())
                .build();
        // A one-element array lets the lambda record the button type it receives.
        int[] clicked = {0};
        DialogService.instance().show(activity, info, null, (buttonType, schemeType, key) -> clicked[0] = buttonType);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("card_sw", last(Omega.getTrackedEvents()));
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // The positive button is the added one, of type 2. Idling the main looper lets any work
        // posted there run before the asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, clicked[0]);
        assertEquals("card_ck", last(Omega.getTrackedEvents()));
    }

    private static String last(List<Event> events) {
        // Returns the name of the latest tracked event; an empty list makes it throw.
        return events.get(events.size() - 1).getName();
    }
}
