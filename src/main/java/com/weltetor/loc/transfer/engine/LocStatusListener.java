/*
 * Callback for start, stop and state changes, with an optional string parameter map.
 */
package com.weltetor.loc.transfer.engine;

import java.util.Map;

public interface LocStatusListener {

    void onStart();

    void onStatus(int state);

    void onStatus(int state, Map<String, String> params);

    void onStop();
}
