package com.ralterix.dfbasesdk.utils;

import org.greenrobot.eventbus.EventBus;

public class EventUtils {
    /**
     * Hands the event to the default EventBus, whose subscribers of its type receive it.
     */
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
