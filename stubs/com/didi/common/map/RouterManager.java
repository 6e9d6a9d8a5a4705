/*
 * Stand-in for the map SDK's route manager (outside code, not served; the map engine is not rebuilt): records the
 * routes it is asked to show or to animate, in order, so a run can read them.
 */
package com.didi.common.map;

import java.util.ArrayList;
import java.util.List;

public class RouterManager {
    public final List<Object> shown = new ArrayList<>();
    public final List<Object> animated = new ArrayList<>();

    public void show(Object route) {
        shown.add(route);
    }

    public void animate(Object route) {
        animated.add(route);
    }
}
