/*
 * Stand-in for the location-transfer engine (outside code, not served), registered for LocEngine in
 * META-INF/services: keeps the status listeners it is given and tells them of start, status and stop. It makes no
 * locations, so event and result listeners are not kept.
 */
package locengine;

import com.weltetor.loc.transfer.engine.LocEngine;
import com.weltetor.loc.transfer.engine.LocEventListener;
import com.weltetor.loc.transfer.engine.LocResultListener;
import com.weltetor.loc.transfer.engine.LocStatusListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocEngineStandIn implements LocEngine {
    private final List<LocStatusListener> statusListeners = new ArrayList<>();

    @Override
    public void start() {
        for (LocStatusListener l : statusListeners) {
            l.onStart();
        }
    }

    @Override
    public void stop() {
        for (LocStatusListener l : statusListeners) {
            l.onStop();
        }
    }

    @Override
    public void start(int state) {
        for (LocStatusListener l : statusListeners) {
            l.onStatus(state);
        }
    }

    @Override
    public void start(int state, Map<String, String> param) {
        for (LocStatusListener l : statusListeners) {
            l.onStatus(state, param);
        }
    }

    @Override
    public void stop(int state, Map<String, String> param) {
        start(state, param);
        stop();
    }

    @Override
    public void start(LocEventListener listener) {
    }

    @Override
    public void stop(LocEventListener listener) {
    }

    @Override
    public void start(LocStatusListener listener) {
        statusListeners.add(listener);
    }

    @Override
    public void stop(LocStatusListener listener) {
        statusListeners.remove(listener);
    }

    @Override
    public void start(LocResultListener listener) {
    }
}
