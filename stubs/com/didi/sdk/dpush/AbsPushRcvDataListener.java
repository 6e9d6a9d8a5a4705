/* Stand-in for the push SDK's receiver (outside code, not served): gets each message the gateway sends. */
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
    public abstract void onReceive(int msgType, byte[] data);
}
