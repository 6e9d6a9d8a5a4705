/*
 * Forwards window observer notifications to PrismMonitor: each added window goes to attachWindow
 * for callback wrapping, while a removed window triggers no action.
 */
package com.garvilix.prism.monitor;

import android.view.Window;

import com.garvilix.prism.monitor.core.WindowObserver;

class WindowAttachListener implements WindowObserver.WindowObserverListener {

    final PrismMonitor monitor;

    WindowAttachListener(PrismMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onWindowAdded(Window window) {
        monitor.attachWindow(window);
    }

    @Override
    public void onWindowRemoved(Window window) {

    }
}
