package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * For tests whose work runs on other threads and reaches the main looper (ThreadUtils.post); the clock does not move.
 */
public final class MainLooper {

    private MainLooper() {
    }

    /** Runs the main looper until the condition holds, at most about 30 s. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
