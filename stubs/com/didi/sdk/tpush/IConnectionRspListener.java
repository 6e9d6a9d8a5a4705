/* Stand-in for the push SDK's connection listener (outside code, not served): hears each change of the link state. */
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
    void onConnection(boolean connected);
}
