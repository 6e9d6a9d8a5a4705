/*
 * Checks the ActivityRouterApi implementation that ServiceLoader finds. Each routing intent must
 * name the expected activity class, and that activity, started with the intent, must show the
 * expected title as its window title and as the text of its content view's first child.
 * isStartActivity must accept StartActivity and its subclasses but reject MainActivity.
 */
package com.peltelin.driver.gsui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.gsui.orderflow.orderrunning.OrderServingActivity;
import com.peltelin.driver.gsui.orderflow.tripend.view.TripEndActivity;
import com.peltelin.driver.sdk.appcontext.ActivityRouterApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityRouterTest {
    /**
     * get() returns the implementation registered for ActivityRouterApi, so the test goes through
     * the same lookup the app uses.
     */
    private final ActivityRouterApi router = ServiceLoader.load(ActivityRouterApi.class).get();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void routerIntentsOpenTheirScreens() {
        assertOpens(router.mainIntent(context), MainActivity.class, "首页");
        assertOpens(router.orderServingIntent(context), OrderServingActivity.class, "服务中");
        assertOpens(router.tripEndIntent(context), TripEndActivity.class, "行程结束");
    }

    @Test
    public void onlyStartActivityAndItsSubclassesAreStart() {
        assertTrue(router.isStartActivity(new StartActivity()));
        // An anonymous subclass proves the check is an instanceof test rather than a comparison
        // against the exact class.
        assertTrue(router.isStartActivity(new StartActivity() { }));
        assertFalse(router.isStartActivity(new MainActivity()));
    }

    private static void assertOpens(Intent intent, Class<? extends Activity> screen, String title) {
        // The intent must be explicit: getComponent is dereferenced directly, so an intent without
        // a component fails here with a NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertEquals(title, activity.getTitle().toString());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the screen's first content child is a TextView holding the same title.
        assertEquals(title, ((TextView) content.getChildAt(0)).getText().toString());
    }
}
