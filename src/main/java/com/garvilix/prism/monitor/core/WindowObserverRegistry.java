/*
 * Installs one process-wide WindowObserver into WindowManagerGlobal by reflection. Listeners added
 * through getWindowObserver, before or after init, hear of windows added later.
 */
package com.garvilix.prism.monitor.core;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Holds the process's WindowObserver. init puts it in place of the list of root views that the
 * window manager (WindowManagerGlobal) keeps, with the views already there.
 */
public class WindowObserverRegistry {

    private static final WindowObserverRegistry instance = new WindowObserverRegistry();

    private final WindowObserver windowObserver = new WindowObserver();

    public static WindowObserverRegistry getInstance() {
        return instance;
    }

    public WindowObserver getWindowObserver() {
        return windowObserver;
    }

    @SuppressWarnings("unchecked")
    public void init(Context context) {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object manager = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            Field lock = global.getDeclaredField("mLock");
            lock.setAccessible(true);
            // Copying and swapping while holding mLock, which the window manager takes when it
            // changes mViews, keeps a view added in between from being lost.
            synchronized (lock.get(manager)) {
                // addAll copies existing views without passing through WindowObserver.add, so
                // windows open before init are neither tagged nor reported.
                windowObserver.addAll((List<View>) views.get(manager));
                views.set(manager, windowObserver);
            }
        } catch (ReflectiveOperationException e) {
            // On failure the observer stays detached and receives nothing; the error is only
            // logged.
            Log.w("WindowObserverRegistry", "cannot observe windows", e);
        }
    }
}
