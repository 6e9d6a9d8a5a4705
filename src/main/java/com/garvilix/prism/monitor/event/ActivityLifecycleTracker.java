/*
 * Turns activity lifecycle callbacks into monitor events once registered with
 * Application.registerActivityLifecycleCallbacks. Each reported callback builds a fresh EventData
 * and hands it to the PrismMonitor singleton.
 */
package com.garvilix.prism.monitor.event;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garvilix.prism.monitor.PrismKeys;
import com.garvilix.prism.monitor.PrismMonitor;
import com.garvilix.prism.monitor.model.EventData;

/**
 * Dispatches each activity's lifecycle, with its class name: created EVENT_CODE_2, started 3,
 * resumed 4, paused 5, stopped 6, destroyed 7.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private static void dispatch(int eventType, Activity activity) {
        // A new EventData for each call, so params never carry over between events.
        EventData data = new EventData(eventType);
        // getName gives the binary class name, such as com.example.MainActivity, or Outer$Inner
        // for a nested activity.
        data.params.put(PrismKeys.ParamKeys.KEY_AN, activity.getClass().getName());
        // Dispatch runs on the thread that delivers the lifecycle callback, which is the main
        // thread.
        PrismMonitor.getInstance().dispatchEvent(data);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatch(PrismKeys.EventType.EVENT_CODE_2, activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatch(PrismKeys.EventType.EVENT_CODE_3, activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatch(PrismKeys.EventType.EVENT_CODE_4, activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatch(PrismKeys.EventType.EVENT_CODE_5, activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatch(PrismKeys.EventType.EVENT_CODE_6, activity);
    }

    /**
     * Left empty, so saving instance state is not reported as an event.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatch(PrismKeys.EventType.EVENT_CODE_7, activity);
    }
}
