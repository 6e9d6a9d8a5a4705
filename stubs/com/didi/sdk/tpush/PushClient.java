/*
 * Stand-in for the push SDK's long connection to the push gateway (outside code, not served). There is no network:
 * start() brings the link up at once and stop() takes it down, each change told to the IConnectionRspListeners.
 * send() numbers each message and keeps it (getSentMessages); deliver() is how a run hands a message to the
 * AbsPushRcvDataListeners as the gateway would, while the link is up.
 */
package com.didi.sdk.tpush;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.protobuf.BinaryMsg;

import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okio.ByteString;

public final class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    private final List<IConnectionRspListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<AbsPushRcvDataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<BinaryMsg> sent = new CopyOnWriteArrayList<>();
    private BigInteger seqId = BigInteger.ZERO;
    private volatile boolean connected;

    public static PushClient getInstance() {
        return INSTANCE;
    }

    public void start(String host, int port) {
        setConnected(true);
    }

    public void stop() {
        setConnected(false);
    }

    public boolean isConnected() {
        return connected;
    }

    private synchronized void setConnected(boolean value) {
        if (connected == value) {
            return;
        }
        connected = value;
        for (IConnectionRspListener listener : connectionListeners) {
            listener.onConnection(value);
        }
    }

    public void registerConnectionListener(IConnectionRspListener listener) {
        connectionListeners.add(listener);
    }

    public void unregisterConnectionListener(IConnectionRspListener listener) {
        connectionListeners.remove(listener);
    }

    public void registerDataListener(AbsPushRcvDataListener listener) {
        dataListeners.add(listener);
    }

    public void unregisterDataListener(AbsPushRcvDataListener listener) {
        dataListeners.remove(listener);
    }

    /** Returns the sequence id of the message: 1 for the first one sent, then one more each time. */
    public synchronized BigInteger send(int msgType, byte[] data) {
        sent.add(new BinaryMsg.Builder().type(msgType).payload(ByteString.of(data)).build());
        seqId = seqId.add(BigInteger.ONE);
        return seqId;
    }

    public List<BinaryMsg> getSentMessages() {
        return sent;
    }

    public void deliver(int msgType, byte[] data) {
        if (!connected) {
            return;
        }
        for (AbsPushRcvDataListener listener : dataListeners) {
            listener.onReceive(msgType, data);
        }
    }
}
