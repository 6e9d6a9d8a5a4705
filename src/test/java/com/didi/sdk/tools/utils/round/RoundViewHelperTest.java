/*
 * Checks that RoundViewHelper.setRadius turns on outline clipping with a rounded rectangle
 * matching the view's bounds.
 */
package com.didi.sdk.tools.utils.round;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundViewHelperTest {

    @Test
    public void viewIsClippedToARoundedOutlineOfItsSize() {
        View view = new View(RuntimeEnvironment.getApplication());
        // Lays the view out at 100 by 50 so the outline has a size. The provider is then expected
        // to report that rect with radius 12.
        view.layout(0, 0, 100, 50);
        RoundViewHelper.setRadius(view, 12f);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect rect = new Rect();
        outline.getRect(rect);
        assertTrue(view.getClipToOutline());
        assertEquals(12f, outline.getRadius(), 0f);
        assertEquals(new Rect(0, 0, 100, 50), rect);
    }
}
