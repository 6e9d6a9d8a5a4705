/*
 * Loads marker images from PNG files through DrawMarkerAndFence and checks the route calls it
 * makes on a RouterManager. The test writes small bitmaps to a temporary folder and waits until
 * all three markers have their images. It then finds no route calls yet, and steps the main looper
 * 300 ms to see the show and animate calls arrive.
 */
package com.didi.sdk.foundation.map.hotmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.didi.common.map.RouterManager;
import com.didi.sdk.foundation.map.xmaprouter.data.RouterInfo;
import com.didi.sdk.tools.utils.MainLooper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawMarkerAndFenceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final RouterManager routerManager = new RouterManager();
    /**
     * draw shares routerManager, so the test can read the routes it records in shown and animated.
     */
    private final DrawMarkerAndFence draw = new DrawMarkerAndFence(RuntimeEnvironment.getApplication(), routerManager);
    private final RouterInfo route = new RouterInfo(39.9, 116.3, 40.0, 116.4);

    /**
     * Writes a 4×4 ARGB bitmap as a PNG and returns its absolute path, giving the marker loader a
     * real file to decode.
     */
    private String png(String name) throws IOException {
        File file = tmp.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void markersShowTheirImagesThenTheirRoutes300msLater() throws Exception {
        LinearLayout mixed = draw.drawMixMarker(png("bg.png"), png("icon.png"), route, false);
        // With a null icon, the mixed marker's first child is gone and only its background shows.
        LinearLayout plain = draw.drawMixMarker(png("bg2.png"), null, route, true);
        ImageView alone = draw.drawAloneMarker(png("alone.png"), route, true);
        ImageView icon = (ImageView) mixed.getChildAt(0);
        MainLooper.await(() -> icon.getDrawable() != null && plain.getBackground() != null && alone.getDrawable() != null);
        assertNotNull(mixed.getBackground());
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, plain.getChildAt(0).getVisibility());
        // Before the 300 ms have passed, no route has been shown or animated.
        assertEquals(List.of(), routerManager.shown);
        assertEquals(List.of(), routerManager.animated);
        // After 300 ms there is one show call and two animate calls, all with the same route.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of(route), routerManager.shown);
        assertEquals(List.of(route, route), routerManager.animated);
    }
}
