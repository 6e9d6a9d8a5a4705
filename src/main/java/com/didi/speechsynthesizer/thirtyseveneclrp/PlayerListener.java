/*
 * Callbacks through which a player reports its lifecycle, audio data and errors, each passing the
 * reporting player.
 */
package com.didi.speechsynthesizer.thirtyseveneclrp;

public interface PlayerListener {
    void onStart(BasePlayer player);
    void onPause(BasePlayer player);
    void onFinish(BasePlayer player);

    void onError(BasePlayer player, int error);
    void onData(BasePlayer player, byte[] data, int length);

    void onStop(BasePlayer player);

    void onComplete(BasePlayer player);
}
