package com.didi.speechsynthesizer.thirtyseveneclrp;

/**
 * @Title: StateListener
 * @Description: 播放的回调状态监听
 */
public interface StateListener {
    void onPause();

    void onFinish();

    void onStart();
}
