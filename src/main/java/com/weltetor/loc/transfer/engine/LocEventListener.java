/*
 * Callback that receives an integer event code together with a string parameter map.
 */
package com.weltetor.loc.transfer.engine;

import java.util.Map;

public interface LocEventListener {

    void onEvent(int eventCode, Map<String, String> params);

}
