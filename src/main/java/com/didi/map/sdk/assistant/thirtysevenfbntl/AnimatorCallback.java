/*
 * Every hook is an empty no-op, so subclasses override only the ones they need.
 */
package com.didi.map.sdk.assistant.thirtysevenfbntl;

/**
 * 动画回调
 */
public class AnimatorCallback {

    public void onStart() {
    }

    public void onUpdate(int animatedValue) {
    }

    public void onEnd() {
    }
}
