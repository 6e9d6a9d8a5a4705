/*
 * Exercises FullScreenUtils on a Robolectric activity. The first test enters and leaves full
 * screen through window flags, cutout mode and system UI flags. The second detects cutouts under
 * device brand, system properties, global settings and system features set through Robolectric
 * shadows. The third delivers window inset cutouts to a listener until the listener is cleared.
 */
package com.didi.map.sdk.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenUtilsTest {
    /**
     * The three flags that full screen sets. Tests mask the visibility with them, so other bits do
     * not matter.
     */
    private static final int IMMERSIVE = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Window window = activity.getWindow();

    @Test
    public void fullScreenIsEnteredAndLeft() {
        FullScreenUtils.enableFullScreen(activity, true);
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                window.getAttributes().layoutInDisplayCutoutMode);
        assertEquals(IMMERSIVE, window.getDecorView().getSystemUiVisibility() & IMMERSIVE);

        FullScreenUtils.exitFullScreen(activity);
        assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT,
                window.getAttributes().layoutInDisplayCutoutMode);
        // Leaving full screen clears every system UI bit, since the whole visibility is compared
        // with 0.
        assertEquals(0, window.getDecorView().getSystemUiVisibility());

        // With false, the hide-navigation flag stays clear.
        FullScreenUtils.applySystemUiFlags(window.getDecorView(), false);
        assertEquals(0, window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, FullScreenUtils.getScreenWidth(activity));
    }

    @Test
    public void cutoutIsDetectedPerBrand() {
        // Results are appended in call order, giving six checks in sequence.
        List<Boolean> detected = new ArrayList<>();
        FullScreenUtils.checkCutout(activity, false, detected::add);
        ShadowBuild.setBrand("Xiaomi");
        ShadowSystemProperties.override("ro.miui.notch", "1");
        FullScreenUtils.checkCutout(activity, false, detected::add);
        detected.add(FullScreenUtils.hasCutout(activity)); // portrait: the MIUI window flags can't be added here
        // Setting force_black to 1 in global settings turns detection off, even with the notch
        // property still set.
        Settings.Global.putInt(activity.getContentResolver(), "force_black", 1);
        detected.add(FullScreenUtils.detectCutout(activity, window, false));
        ShadowBuild.setBrand("OPPO");
        // Under this brand, the cutout is found from the package manager's system feature.
        shadowOf(activity.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
        detected.add(FullScreenUtils.detectCutout(activity, window, false));
        // A third brand with none of these set is reported as having no cutout.
        ShadowBuild.setBrand("HUAWEI");
        detected.add(FullScreenUtils.hasCutout(activity));
        // Reading order: default brand, notch property, hasCutout in portrait, force_black, system
        // feature, then the plain third brand.
        assertEquals(List.of(false, true, false, false, true, false), detected);
    }

    @Test
    public void cutoutListenerHearsTheInsetsCutoutUntilCleared() {
        List<DisplayCutout> heard = new ArrayList<>();
        // A cutout 80 px tall along the top edge: the top inset is 80, and the bounding rect runs
        // from 0,0 to 100,80.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(0, 0, 100, 80), null, null);
        // Insets dispatched at the root view travel down the whole view tree.
        View root = activity.findViewById(android.R.id.content).getRootView();
        FullScreenUtils.setCutoutListener(activity, heard::add);
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        FullScreenUtils.clearCutoutListener(activity);
        root.dispatchApplyWindowInsets(new WindowInsets.Builder().setDisplayCutout(cutout).build());
        // Only the first dispatch is heard, so clearCutoutListener removed the listener.
        assertEquals(List.of(cutout), heard);
    }
}
