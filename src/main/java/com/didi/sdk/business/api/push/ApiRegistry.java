/*
 * Declares the push-channel service contract. It covers binding and lifecycle, sending messages in
 * several encodings, broadcasting actions or intents, and adding and removing several kinds of
 * listener. The implementation is found through the SPI service interface annotation.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

@ServiceInterface
public interface ApiRegistry {
    
    /**
     * Numeric codes are named only by their values. Callers compare against these exact numbers,
     * so the values must not change.
     */
    interface ApiCode {
        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_111 = 111;
        int CODE_303 = 303;
        int CODE_13 = 13;
        int CODE_22 = 22;
        int CODE_35 = 35;
        int CODE_54 = 54;
        int CODE_2076 = 2076;
        int CODE_2000 = 2000;
        int CODE_2070 = 2070;
        int CODE_2075 = 2075;
        int CODE_2001 = 2001;
        int CODE_2071 = 2071;
        int CODE_2002 = 2002;
        int CODE_202 = 202;
        int CODE_2073 = 2073;
        int CODE_2072 = 2072;
        int CODE_2050 = 2050;
        int CODE_2051 = 2051;
        int CODE_2060 = 2060;
        int CODE_2074 = 2074;
        
        int CODE_301 = 301;
    }
    
    boolean isBound();
    
    void bind();
    
    void release();
    
    void initialize();
    
    void registerAll();
    
    void flush();
    
    boolean isReady();
    
    void clear();
    
    void setEnabled(boolean enabled);
    
    String resolveName(Context context, String intentService);
    
    /**
     * The four sendMessage overloads differ only in how the payload is supplied: wire binary
     * message, Wire Message, raw bytes, or a MsgType paired with a Message. Each returns a
     * BigInteger.
     */
    BigInteger sendMessage(int type, BinaryMsg data);
    
    BigInteger sendMessage(int type, Message msg);
    
    BigInteger sendMessage(int type, byte[] bytes);
    
    BigInteger sendMessage(MsgType type, Message msg);
    
    /**
     * Each register overload has a matching unregister overload for the same listener type. A
     * listener added through one should be removed through its matching pair.
     */
    void register(BroadcastReceiver listener);
    
    void register(@NonNull com.didi.sdk.business.api.push.CommonDiPushListener listener);
    
    void register(@NonNull DmcDiPushListener<?> listener);
    
    void register(@NonNull com.didi.sdk.tpush.IConnectionRspListener listener);
    
    void register(@NonNull com.didi.sdk.dpush.AbsPushRcvDataListener listener);
    
    void register(@NonNull OnStartPushListener listener);
    
    /**
     * Unlike the other unregister overloads, this one takes a Context rather than a specific
     * listener.
     */
    void unregister(Context context);
    
    void unregister(BroadcastReceiver listener);
    
    void sendAction(String action);
    
    void sendIntent(Intent intent);
    
    void unregister(@NonNull com.didi.sdk.business.api.push.CommonDiPushListener listener);
    
    void unregister(@NonNull DmcDiPushListener<?> listener);
    
    void unregister(@NonNull com.didi.sdk.tpush.IConnectionRspListener listener);
    
    void unregister(@NonNull com.didi.sdk.dpush.AbsPushRcvDataListener listener);
    
    void unregister(@NonNull OnStartPushListener listener);
    
    void setDebug(boolean debug);
    
    /**
     * Lifecycle callbacks that the host forwards to the registry. isStarted reports the started
     * state that they track.
     */
    boolean isStarted();
    
    void onStart();
    
    void onPause();
    
    void onStop();
    
    void onDestroy();
}
