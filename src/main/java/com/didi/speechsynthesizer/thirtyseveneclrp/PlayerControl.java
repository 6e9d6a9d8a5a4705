/*
 * Control calls on a player; StreamPlayer uses onStart both to start and to resume.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

/**
 * 播放器的控制接口：开始（或继续）、暂停、停止
 */
public interface PlayerControl {
    void onStart();

    void onPause();

    void onFinish();
}
