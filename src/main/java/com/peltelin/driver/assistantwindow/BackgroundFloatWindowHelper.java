/*
 * Process-wide singleton that starts or stops an assistant floating window as the app moves
 * between foreground and background while the driver is online. The constructor registers this
 * object for app lifecycle callbacks, listens for the running-order result broadcast and, if the
 * saved switch is on, adds a foreground-state listener. Foreground changes reach that listener:
 * going to background starts the window and returning to foreground stops it. Online and serving
 * changes reach tryShowFloat only after registerStatusListener is called. The on/off switch lives
 * in a key-value store under a key that includes the driver id, and writes are delayed by one
 * second.
 */
package com.peltelin.driver.assistantwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.AppLifecycle;
import com.didi.sdk.business.api.AppLifecycleManager;
import com.didi.sdk.business.api.ContextProviderService;
import com.didi.sdk.business.api.DialogHelper;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.FloatWindow;
import com.didi.sdk.business.api.ForegroundState;
import com.didi.sdk.business.api.ForegroundStateManager;
import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.OnlineStateServiceProvider;
import com.didi.sdk.business.api.OrderStatusManager;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.didi.sdk.foundation.tools.FloatStarter;
import com.didi.sdk.tools.utils.AppStateUtils;
import com.didi.sdk.tools.utils.ThreadUtils;
import com.peltelin.driver.assistantwindow.adapter.FloatWindowAdapter;
import com.peltelin.driver.orderflow.common.util.OrderFlowUtils;

/**
 * Gets online and serving callbacks as a StateListener and foreground callbacks through the app
 * lifecycle.
 */
public class BackgroundFloatWindowHelper extends OnlineStateServiceProvider.StateListener
        implements AppLifecycle.Callbacks.ForegroundCallback {

    private static final String prefName = "bg_window_assistant";
    private static final boolean enabled = true;
    private static final String switcherStateKey = "switcher_state";

    /**
     * One-shot flag: checkStartFloat clears it after the first startWhenReady, so later calls do
     * nothing.
     */
    private boolean startPending = true;

    /**
     * Ends the running order on any result other than 1.
     */
    private final BroadcastReceiver runningOrderReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent i) {
            // If the extra is missing this reads 0, which is not 1, so the order is still ended.
            int res = i.getIntExtra("param_running_order_result", 0);
            if (res != 1) {
                OrderStatusManager.getInstance().onRunningOrderEnded();
            }
        }
    };

    private final Context appContext = ContextProviderService.getInstance().getAppContext();
    private final DialogHelper.DialogCheckCallback prefs =
            KVStorageService.getInstance().getStore(prefName);

    /**
     * Read once at construction under the driver id of that moment and true when nothing is
     * stored; later changes come only from scheduleSwitchSave.
     */
    private boolean switchOn = prefs.getBoolean(switcherStateKey + DriverInfoService.getInstance()
            .getDriverId(), true);
    private final FloatWindowAdapter floatWindow = FloatWindowAdapter
            .create(appContext, prefs);

    private Runnable saveTask;
    private ForegroundState.Listener foregroundListener;


    /**
     * Private; only InstanceHolder builds it, so all registration below happens once per process.
     */
    private BackgroundFloatWindowHelper() {
        // The controller is not kept here; a reference must be held elsewhere, such as by
        // callbacks it registers.
        new FloatStateController(floatWindow);
        updateForegroundListener(switchOn);

        AppLifecycleManager.getInstance().addCallback(this);
        BroadcastUtils.register(runningOrderReceiver,
                "action_running_order_result");

    }

    /**
     * Holder class defers construction until the first getInstance call, and the JVM makes that
     * first build thread-safe.
     */
    private static class InstanceHolder {
        private static final BackgroundFloatWindowHelper INSTANCE =
                new BackgroundFloatWindowHelper();
    }

    public static BackgroundFloatWindowHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void onOnlineChanged(boolean isOnline) {
        if (isOnline) {
            tryShowFloat();
        }
    }

    @Override
    public void onServingChanged(boolean isServing) {
        if (isServing) {
            tryShowFloat();
        }
    }

    boolean hasFloatWindow() {
        return floatWindow != null;
    }

    public boolean isFloatShowing() {
        return hasFloatWindow() && floatWindow.isShowing();
    }

    /**
     * True only when the window exists, the saved switch is on and overlay permission is granted.
     */
    public boolean isSwitchOn() {
        return hasFloatWindow() && switchOn && isOverlayAllowed();
    }

    public boolean isOverlayAllowed() {
        return floatWindow.hasPermission(appContext);
    }

    public void setCallback(FloatWindow.Callback callback) {
        floatWindow.setCallback(callback);
    }

    /**
     * The callback is wrapped in a FloatShowTask that also receives this helper, so the task can
     * act on the switch after showing.
     */
    public void showFloat(final FloatWindow.Callback callback) {
        if (hasFloatWindow()) {
            floatWindow.show(true, new FloatShowTask(this, callback));
        }
    }

    /**
     * Does not remove the window directly: it saves the switch as off and unregisters the
     * foreground listener, so going to background no longer starts it.
     */
    public void hideFloat() {
        if (hasFloatWindow()) {
            scheduleSwitchSave(false);
            updateForegroundListener(false);
        }
    }

    public void tryShowFloat() {
        if (hasFloatWindow() && isSwitchOn()) {
            // Starts the float only when the app-state check returns false.
            if (!AppStateUtils.Checker.check(appContext)) {
                FloatStarter.start(appContext);
            }
        }
    }

    /**
     * Without this call onOnlineChanged and onServingChanged never fire.
     */
    @SuppressWarnings("ConstantConditions")
    public void registerStatusListener() {
        DriverInfoService.getInstance().getOnlineState().addListener(this);
    }

    @Override
    public void onForegroundChanged(boolean isForeground) {
        // Forwarded only when a listener exists and the app-state check returns false; the codes
        // match those read in ForegroundListener.
        if (foregroundListener != null && !AppStateUtils.Checker.check(appContext)) {
            // 1: 前台, 2: 后台
            foregroundListener.onForegroundStateChanged(isForeground ? 1 : 2);
        }

        // Runs on every foreground change, whether or not the state was forwarded above.
        checkStartFloat();
    }

    @SuppressWarnings("ConstantConditions")
    public void checkStartFloat() {
        if (!hasFloatWindow()) {
            return;
        }
        // Offline drivers never consume the one-shot start, so it stays pending until a later call
        // finds them online.
        if (!DriverInfoService.getInstance().getOnlineState().isOnline()) {
            return;
        }

        if (enabled) {
            if (startPending) {
                // While in an order flow startPending stays true, so a later foreground change
                // tries again.
                if (OrderFlowUtils.isInOrderFlow()) {
                    return;
                } else {
                    startPending = false;
                    floatWindow.startWhenReady();
                }
            }
        }
    }

    /**
     * Sets the field at once so isSwitchOn sees the new value immediately, then writes it to
     * storage later.
     */
    final void scheduleSwitchSave(boolean val) {
        switchOn = val;
        // A single task is reused; it reads switchOn when it runs, so the last value set is the
        // one written.
        if (saveTask == null) {
            saveTask = new SaveSwitchTask();
        }

        ThreadUtils.postDelayed(saveTask, SaveSwitchTask.delayMillis);
    }

    /**
     * With set false the listener object is kept, so a later true registers the same instance
     * again.
     */
    final void updateForegroundListener(boolean set) {
        if (hasFloatWindow()) {
            if (set) {
                if (foregroundListener == null) {
                    foregroundListener = new ForegroundListener();
                }
                ForegroundStateManager.getInstance().addListener(foregroundListener);
            } else if (foregroundListener != null) {
                ForegroundStateManager.getInstance().removeListener(foregroundListener);
            }
        }
    }

    /**
     * Writes under the driver id current at run time, which can differ from the id used when the
     * switch was read.
     */
    private class SaveSwitchTask implements Runnable {
        private static final long delayMillis = 1000L;

        @Override
        public void run() {
            prefs.putBoolean(switcherStateKey + DriverInfoService.getInstance().getDriverId(),
                    switchOn);
        }
    }

    private class ForegroundListener implements ForegroundState.Listener {
        @Override
        public void onForegroundStateChanged(int state) {
            // 2 means background and 1 foreground, as sent by onForegroundChanged; other values
            // are ignored.
            if (state == 2) {
                onBackground();
            } else if (state == 1) {
                onForeground();
            }
        }

        private void onForeground() {
            if (floatWindow != null) {
                floatWindow.stop();
            }
        }

        private void onBackground() {
            DriverInfoService driverInfo = DriverInfoService.getInstance();
            // The window starts only if the driver is online and logged in and isSwitchOn holds,
            // including overlay permission.
            if (driverInfo.getOnlineState().isOnline()
                    && driverInfo.isLoggedIn()) {
                if (isSwitchOn()) {
                    floatWindow.start();
                }
            }
        }
    }


}
