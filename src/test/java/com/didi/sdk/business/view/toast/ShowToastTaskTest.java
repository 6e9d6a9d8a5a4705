/*
 * Invokes ShowToastTask directly and reads the toasts Robolectric records. A toast has centred
 * horizontal gravity, the given duration and its text in a custom view, and the icon shows only
 * for a positive drawable id. An empty text with no icon shows no toast at all.
 */
package com.didi.sdk.business.view.toast;

import static org.junit.Assert.assertEquals;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowToastTaskTest {

    @Test
    public void showsCentredToastWithIconOnlyForPositiveId() {
        new ShowToastTask("接单成功", null, android.R.drawable.ic_dialog_info, Toast.LENGTH_LONG).invoke();
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Gravity.CENTER_HORIZONTAL, toast.getGravity());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals("接单成功", ((TextView) toast.getView().findViewById(R.id.toastText)).getText().toString());
        assertEquals(View.VISIBLE, toast.getView().findViewById(R.id.toastIcon).getVisibility());

        // A drawable id of 0 hides the icon.
        new ShowToastTask("无图标", null, 0, Toast.LENGTH_SHORT).invoke();
        assertEquals(View.GONE, ShadowToast.getLatestToast().getView().findViewById(R.id.toastIcon).getVisibility());

        // An empty text with a null icon shows nothing, so the count stays at the two toasts shown
        // above.
        new ShowToastTask("", null, null, Toast.LENGTH_SHORT).invoke();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
