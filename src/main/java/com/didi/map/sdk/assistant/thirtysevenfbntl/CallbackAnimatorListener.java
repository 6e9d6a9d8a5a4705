/*
 * Adapts an AnimatorCallback to the platform start/end listener and forwards only start and end; a
 * null callback turns every event into a no-op.
 */
package com.didi.map.sdk.assistant.thirtysevenfbntl;

import android.animation.Animator;

final class CallbackAnimatorListener implements Animator.AnimatorListener {

    final AnimatorCallback callback;

    CallbackAnimatorListener(AnimatorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            callback.onEnd();
        }
    }

    /**
     * Nothing is forwarded on cancel, but Android still calls onAnimationEnd after a cancel, so
     * onEnd fires in that case too.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
