/*
 * Checks that ValueAnimatorHelper.animateInt tells its callback start, then int values from 0 to
 * 10, then end. Robolectric's main looper is advanced 500 ms to play the animation.
 */
package com.didi.map.sdk.assistant.thirtysevenfbntl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ValueAnimatorHelperTest {

    @Test
    public void callbackHearsStartIntUpdatesAndEnd() {
        List<String> heard = new ArrayList<>();
        ValueAnimatorHelper.animateInt(0, 10, new AnimatorCallback() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onUpdate(int animatedValue) {
                heard.add(String.valueOf(animatedValue));
            }

            @Override
            public void onEnd() {
                heard.add("end");
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only the first two and last two entries are checked, because the number of updates in
        // between depends on frame timing.
        assertEquals(List.of("start", "0"), heard.subList(0, 2));
        assertEquals(List.of("10", "end"), heard.subList(heard.size() - 2, heard.size()));
    }
}
