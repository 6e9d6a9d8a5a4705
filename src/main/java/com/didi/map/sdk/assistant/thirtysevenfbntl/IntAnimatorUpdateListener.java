/*
 * Forwards each animation frame's value to AnimatorCallback.onUpdate as an int, and skips it when
 * the callback is null.
 */
package com.didi.map.sdk.assistant.thirtysevenfbntl;

import android.animation.ValueAnimator;

final class IntAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimatorCallback callback;

    IntAnimatorUpdateListener(AnimatorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (callback != null) {
            // The unboxing cast needs an Integer value, which ValueAnimator.ofInt supplies.
            callback.onUpdate((int) animation.getAnimatedValue());
        }
    }
}
