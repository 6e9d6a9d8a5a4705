/*
 * Service-loader contract behind LocTransferManager, which forwards each call unchanged. start and
 * stop overloads take a state code, a parameter map, or one of three listener types. stop has no
 * bare-state or result-listener overload.
 */
package com.weltetor.loc.transfer.engine;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.util.Map;

@ServiceInterface
public interface LocEngine {

    void start();

    void stop();

    void start(int state);

    void start(int state, Map<String, String> param);

    void stop(int state, Map<String, String> param);

    void start(LocEventListener listener);

    void stop(LocEventListener listener);

    void start(LocStatusListener listener);

    void stop(LocStatusListener listener);

    void start(LocResultListener listener);
}
