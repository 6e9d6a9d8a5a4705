/*
 * A single callback that carries true when a cutout is found.
 */
package com.didi.map.sdk.fullscreen.listener;

/**
 * 刘海屏检测结果的监听
 */
public interface CutoutDetectListener {

    void onCutoutDetected(boolean hasCutout);
}
