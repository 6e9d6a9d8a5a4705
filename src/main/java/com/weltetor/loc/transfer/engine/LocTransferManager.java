/*
 * Singleton facade that forwards start and stop requests to a LocEngine obtained from the service
 * loader. The engine is fetched once, when Holder first builds the instance, and is never
 * replaced. Every public method reads it through getEngine and silently returns when it is null,
 * so callers need no null checks. State codes and parameter maps pass through untouched, leaving
 * their meaning to the engine.
 */
package com.weltetor.loc.transfer.engine;

import com.didichuxing.foundation.spi.ServiceLoader;

import java.util.Map;

public class LocTransferManager {

    /**
     * Several names share a value: STATE_START and STATE_RUNNING are both 1, and STATE_PAUSE and
     * STATE_RESUME are both 2. A receiver therefore cannot tell the two names in either pair apart
     * by number.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_START = 1;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_RESUME = STATE_PAUSE;
    public static final int STATE_ERROR = 3;
    public static final int STATE_STOP = 4;
    public static final int STATE_CANCEL = 5;
    public static final int STATE_FINISH = 6;

    /**
     * If the service loader yields null, every forwarding method below becomes a no-op.
     */
    private LocEngine engine = null;

    /**
     * Runs once, while Holder is initialized.
     */
    private LocTransferManager() {
        // the engine implementation is looked up through the service loader
        engine = ServiceLoader
                .load(LocEngine.class)
                .get();
    }

    /**
     * The JVM initializes Holder on first access. The engine lookup therefore runs lazily and only
     * once, and class initialization keeps concurrent callers from creating a second instance.
     */
    public static LocTransferManager getInstance() {
        return LocTransferManager.Holder.INSTANCE;
    }

    public void start(int status, Map<String, String> params) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.start(status, params);
    }

    public void stop(int status, Map<String, String> params) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.stop(status, params);
    }

    public void start(LocEventListener eventListener) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.start(eventListener);
    }

    public void stop(LocEventListener eventListener) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.stop(eventListener);
    }

    public void start(LocStatusListener statusListener) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.start(statusListener);
    }

    public void stop(LocStatusListener statusListener) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.stop(statusListener);
    }

    public void start() {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.start();
    }

    public void stop() {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.stop();

    }

    public void start(int status) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.start(status);
    }

    /**
     * Result listeners can only be registered. Neither this class nor LocEngine offers a matching
     * stop overload.
     */
    public void start(LocResultListener listener) {

        LocEngine engine = getEngine();
        if (engine == null) {
            return;
        }

        engine.start(listener);
    }

    /**
     * Single access point for the engine, read by each forwarding method before its null check.
     */
    private LocEngine getEngine() {
        return engine;
    }

    private static class Holder {
        static final LocTransferManager INSTANCE = new LocTransferManager();
    }
}
