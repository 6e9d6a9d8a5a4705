package com.peltelin.driver.assistantwindow.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.didi.sdk.business.api.AppLifecycleManager;
import com.didi.sdk.business.api.DialogHelper;
import com.didi.sdk.business.api.FloatWindow;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.didi.sdk.foundation.tools.FloatStarter;
import com.peltelin.driver.R;

/**
 * The assistant window: a small view over other apps (it needs the overlay permission) that shows
 * the app's name, or that an order is served, and brings the app back when tapped.
 */
public class FloatWindowAdapter {

    private static final int STATE_SERVING = 3;

    private final Context context;
    private final WindowManager windowManager;
    private final TextView view;
    private FloatWindow.Callback callback;
    private boolean showing;

    private FloatWindowAdapter(Context context) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = new TextView(context);
        view.setText(R.string.app_name);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xCC333333);
        view.setPadding(24, 16, 24, 16);
        view.setOnClickListener(v -> onClick());
        BroadcastUtils.register(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                startWhenReady();
            }
        }, FloatStarter.ACTION_START_FLOAT);
    }

    /**
     * The window over the app's context; null without one. The store is the assistant's own; the
     * window keeps nothing in it.
     */
    public static FloatWindowAdapter create(Context context, DialogHelper.DialogCheckCallback prefs) {
        return context == null ? null : new FloatWindowAdapter(context);
    }

    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public boolean isShowing() {
        return showing;
    }

    public void setCallback(FloatWindow.Callback callback) {
        this.callback = callback;
    }

    public void setState(int state) {
        view.setText(state == STATE_SERVING ? R.string.order_serving_title : R.string.app_name);
    }

    /**
     * Starts the window and runs the task once it shows, after a fade in when animated; without the
     * permission nothing shows and the task does not run.
     */
    public void show(boolean animated, Runnable task) {
        start();
        if (!showing) {
            return;
        }
        if (animated) {
            view.setAlpha(0f);
            view.animate().alpha(1f).withEndAction(task);
        } else {
            task.run();
        }
    }

    /**
     * Adds the window over other apps, once, when the permission is there.
     */
    public void start() {
        if (showing || !hasPermission(context)) {
            return;
        }
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        windowManager.addView(view, lp);
        showing = true;
    }

    /**
     * Starts the window only while the app is in the background; over the app's own pages it waits
     * for the next start.
     */
    public void startWhenReady() {
        if (!AppLifecycleManager.getInstance().isForeground()) {
            start();
        }
    }

    public void stop() {
        if (showing) {
            windowManager.removeView(view);
            showing = false;
        }
    }

    private void onClick() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        if (callback != null) {
            callback.onClick();
        }
    }
}
