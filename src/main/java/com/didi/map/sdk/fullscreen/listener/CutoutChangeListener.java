package com.didi.map.sdk.fullscreen.listener;

import android.view.DisplayCutout;

/**
 * 刘海屏状态变化的监听
 */
public interface CutoutChangeListener {

    /**
     * @param cutout 当前的刘海区域，没有时为 null
     */
    void onCutoutChanged(DisplayCutout cutout);
}
