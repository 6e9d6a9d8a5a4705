package com.garvilix.prism.monitor.core;

import android.view.View;
import android.view.Window;

import com.garvilix.prism.monitor.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The list of the process's window root views: WindowObserverRegistry puts it in place of the
 * window manager's own list, so each view added or removed there passes through here and the
 * listeners hear of its window.
 */
public class WindowObserver extends ArrayList<View> {

    public interface WindowObserverListener {
        void onWindowAdded(Window window);

        void onWindowRemoved(Window window);
    }

    private final List<WindowObserverListener> listeners = new ArrayList<>();

    public void addWindowObserverListener(WindowObserverListener listener) {
        listeners.add(listener);
    }

    public void removeWindowObserverListener(WindowObserverListener listener) {
        listeners.remove(listener);
    }

    @Override
    public boolean add(View view) {
        boolean added = super.add(view);
        Window window = bindWindow(view);
        if (window != null) {
            for (WindowObserverListener listener : new ArrayList<>(listeners)) {
                listener.onWindowAdded(window);
            }
        }
        return added;
    }

    @Override
    public View remove(int index) {
        View view = super.remove(index);
        Window window = (Window) view.getTag(R.id.prism_window);
        if (window != null) {
            for (WindowObserverListener listener : new ArrayList<>(listeners)) {
                listener.onWindowRemoved(window);
            }
        }
        return view;
    }

    /**
     * Tags a window's root (decor) view with its Window under R.id.prism_window. Root views of
     * popups and toasts have no Window: they get no tag and null is returned.
     */
    public Window bindWindow(View view) {
        try {
            Field field = view.getClass().getDeclaredField("mWindow");
            field.setAccessible(true);
            Window window = (Window) field.get(view);
            view.setTag(R.id.prism_window, window);
            return window;
        } catch (NoSuchFieldException | IllegalAccessException | ClassCastException e) {
            return null;
        }
    }
}
