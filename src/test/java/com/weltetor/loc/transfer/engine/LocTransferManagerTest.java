/*
 * Checks that the LocTransferManager singleton passes start, status and stop calls on to a
 * registered LocStatusListener, and that once the listener is removed a further start reaches it
 * no more.
 */
package com.weltetor.loc.transfer.engine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LocTransferManagerTest {

    @Test
    public void callsReachTheRegisteredEngineAndItsListeners() {
        List<String> heard = new ArrayList<>();
        LocStatusListener listener = new LocStatusListener() {
            @Override
            public void onStart() {
                heard.add("start");
            }

            @Override
            public void onStatus(int state) {
                heard.add("status " + state);
            }

            @Override
            public void onStatus(int state, Map<String, String> params) {
                heard.add("status " + state + " " + params);
            }

            @Override
            public void onStop() {
                heard.add("stop");
            }
        };
        LocTransferManager manager = LocTransferManager.getInstance();
        manager.start(listener);
        manager.start();
        manager.start(LocTransferManager.STATE_RUNNING);
        // STATE_RUNNING and STATE_PAUSE are heard as 1 and 2, and the params map is passed along
        // unchanged.
        manager.start(LocTransferManager.STATE_PAUSE, Map.of("k", "v"));
        manager.stop();
        manager.stop(listener);
        // This start comes after stop(listener), and the list ends at stop, so the removed
        // listener hears nothing.
        manager.start();
        assertEquals(List.of("start", "status 1", "status 2 {k=v}", "stop"), heard);
    }
}
