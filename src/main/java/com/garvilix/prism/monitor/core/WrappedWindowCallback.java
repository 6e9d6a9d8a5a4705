/*
 * Forwards each Window.Callback method unchanged, arguments and return value alike, to the
 * callback given at construction, so wrapping alone changes nothing. Subclasses override single
 * methods, do their own work, then call super to keep the window's normal handling, as
 * WindowCallbackWrapper does for touch and key events.
 */
package com.garvilix.prism.monitor.core;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import java.util.List;

/**
 * A Window.Callback that passes every call on to the window's original callback, which
 * stopMonitoring gives back to the window.
 */
public class WrappedWindowCallback implements Window.Callback {

    /**
     * Must not be null, since every method dereferences it. If it is itself a wrapper, calls pass
     * down the chain and getOriginalCallback yields that inner wrapper.
     */
    private final Window.Callback originalCallback;

    public WrappedWindowCallback(Window.Callback originalCallback) {
        this.originalCallback = originalCallback;
    }

    /**
     * Setting the returned callback back on the window undoes the wrap.
     */
    public Window.Callback getOriginalCallback() {
        return originalCallback;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Subclasses hook in at key and touch dispatch; the returned boolean still decides whether
        // the event counts as handled.
        return originalCallback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return originalCallback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return originalCallback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return originalCallback.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return originalCallback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return originalCallback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Panel and menu calls go through untouched, so action bars and options menus behave as
        // they would without the wrapper.
        return originalCallback.onCreatePanelView(featureId);
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return originalCallback.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return originalCallback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return originalCallback.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return originalCallback.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        originalCallback.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onContentChanged() {
        originalCallback.onContentChanged();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus and attach changes reach the original callback, often the Activity that owns the
        // window.
        originalCallback.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAttachedToWindow() {
        originalCallback.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        originalCallback.onDetachedFromWindow();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        originalCallback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onSearchRequested() {
        return originalCallback.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        // Window.Callback gives this overload a default body; forwarding it explicitly runs the
        // original's own override instead.
        return originalCallback.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return originalCallback.onWindowStartingActionMode(callback);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        // This is also a default method, so it is forwarded explicitly for the same reason.
        return originalCallback.onWindowStartingActionMode(callback, type);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        originalCallback.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        originalCallback.onActionModeFinished(mode);
    }

    @Override
    public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
        // Without this override, the interface's empty default would replace the original's
        // keyboard shortcuts.
        originalCallback.onProvideKeyboardShortcuts(data, menu, deviceId);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // This is a default method as well; forwarding keeps pointer capture changes reaching the
        // original callback.
        originalCallback.onPointerCaptureChanged(hasCapture);
    }
}
