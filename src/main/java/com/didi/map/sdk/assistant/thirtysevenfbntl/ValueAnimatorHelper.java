/*
 * Starts a fixed 300 ms integer animation and routes its frames and lifecycle to one
 * AnimatorCallback through the two listener adapters; e.g. animateInt(0, 100, cb) calls onStart,
 * then onUpdate with values rising to 100, then onEnd.
 */
package com.didi.map.sdk.assistant.thirtysevenfbntl;

import android.animation.ValueAnimator;

/**
 * ValueAnimator的帮助类
 */
public class ValueAnimatorHelper {

    private static final int durationMs = 300;

    public static void animateInt(int from, int to, AnimatorCallback callback) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new IntAnimatorUpdateListener(callback));
        animator.addListener(new CallbackAnimatorListener(callback));

        // start() needs a thread with a Looper; the animator is not returned, so callers cannot
        // cancel it.
        animator.start();
    }
}
