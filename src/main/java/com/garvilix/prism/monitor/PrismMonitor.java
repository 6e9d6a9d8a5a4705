/*
 * Wraps the callbacks of every observed window in an Android application so user input can be
 * fanned out as events to registered listeners. A lazily created singleton must first get init,
 * which records the touch slop, registers a screen on/off receiver, prepares the window observer
 * registry and builds the lifecycle tracker and window listener. startMonitoring then hooks
 * activity lifecycle callbacks and wraps each known window's callback, while stopMonitoring puts
 * the original callbacks back. dispatchEvent reaches listeners only between a successful
 * startMonitoring and the next effective stopMonitoring. Configuration objects are simply stored
 * here for other components to read.
 */
package com.garvilix.prism.monitor;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import com.garvilix.prism.monitor.config.PrismCoreConfig;
import com.garvilix.prism.monitor.config.PrismEventConfig;
import com.garvilix.prism.monitor.config.PrismSettings;
import com.garvilix.prism.monitor.core.WindowObserver;
import com.garvilix.prism.monitor.core.WindowObserverRegistry;
import com.garvilix.prism.monitor.core.WrappedWindowCallback;
import com.garvilix.prism.monitor.event.ActivityLifecycleTracker;
import com.garvilix.prism.monitor.event.ScreenObserver;
import com.garvilix.prism.monitor.event.WindowCallbackWrapper;
import com.garvilix.prism.monitor.model.EventData;

import java.util.ArrayList;
import java.util.List;

public class PrismMonitor {

    private static PrismMonitor instance;

    /**
     * Filled from the device's scaled touch slop during init and left at -1 before that, so a
     * negative value means it is not known yet.
     */
    public static int touchSlop = -1;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each building an instance.
     */
    public static PrismMonitor getInstance() {
        if (instance == null) {
            synchronized (PrismMonitor.class) {
                if (instance == null) {
                    instance = new PrismMonitor();
                }
            }
        }
        return instance;
    }


    //判断是否正在监控
    private boolean monitoring;
    //判断是否启动
    private boolean enabled;
    //判断是否暂停
    private boolean suspended;
    //判断是否初始化
    private boolean initialized;

    /**
     * The global application instance
     */
    public Application application;

    /**
     * Core config
     */
    private PrismCoreConfig coreConfig;
    /**
     * Settings
     */
    private PrismSettings settings;
    /**
     * Event config
     */
    private PrismEventConfig eventConfig;
    /**
     * 事件监听器
     */
    private List<EventListener> listeners;

    /**
     * 活动周期回调
     */
    private ActivityLifecycleTracker lifecycleCallbacks;
    /**
     * Built once in init, so startMonitoring adds the very object that stopMonitoring later
     * removes.
     */
    private WindowObserver.WindowObserverListener windowListener;

    private PrismMonitor() {
    }

    public boolean isMonitoring() {
        return monitoring;
    }
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


    /**
     * While this is true, stopMonitoring returns early and every wrapped callback stays in place.
     */
    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    /**
     * 初始化
     */
    public void init(final Application app) {
        // Repeat calls return here, so the screen receiver and the callback objects are set up at
        // most once.
        if (initialized) {
            return;
        }
        initialized = true;
        this.application = app;
        // The list exists only after init. addListener and removeListener check initialized first,
        // so they never reach a null list.
        listeners = new ArrayList<>();
        Context context = application.getApplicationContext();
        // Reads the touch slop from the application context's ViewConfiguration and stores it in
        // the static field for other classes.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        //注册亮屏、灭屏的广播接收者
        ScreenObserver screenObserver = new ScreenObserver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenObserver, intentFilter);
        //初始化 Window 的监听
        WindowObserverRegistry.getInstance().init(context);
        //构造 Activity 生命周期的回调函数
        lifecycleCallbacks = new ActivityLifecycleTracker();
        //构造监听 Window 变化的回调函数
        windowListener = new WindowAttachListener(this);
    }

    /**
     * 开始监听
     */
    public void startMonitoring() {
        //必须要先初始化后才能监听
        if (!initialized || monitoring) {
            return;
        }

        //注册 Activity 生命周期的回调
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        //获取 Window 的观察者
        WindowObserver observer = WindowObserverRegistry.getInstance().getWindowObserver();
        //注册监听 Window 变化的监听器
        observer.addWindowObserverListener(windowListener);

        // Windows that already existed before monitoring began are not announced through
        // windowListener. They are found by walking the observer's current views and wrapped here.
        for (int ic = 0; ic < observer.size(); ++ic) {
            //获得找到 View，获得这个 View 的 Window
            View view = observer.get(ic);
            // Each view carries its Window as a tag. When the tag is empty, bindWindow is asked to
            // set it and the tag is read again; if it is still null, that view is skipped.
            Window wd = (Window) view.getTag(R.id.prism_window);
            if (wd == null) {
                //初始化获得一次
                observer.bindWindow(view);
                wd = (Window) view.getTag(R.id.prism_window);
            }
            //如果 Window 的 Callback 没有包装过，则通过代理对象包装 Callback
            if (wd != null && !(wd.getCallback() instanceof WrappedWindowCallback)) {
                attachWindow(wd);
            }
        }
        // The flag is set only after every existing window has been wrapped, and dispatchEvent
        // drops events until then.
        monitoring = true;
    }

    /**
     * 取消监听
     */
    public void stopMonitoring() {
        // When suspended, the call is ignored entirely, so the lifecycle callbacks, the window
        // listener and the wrappers all stay active.
        if (!initialized || !monitoring || suspended) {
            return;
        }

        // The flag is cleared before teardown, so dispatchEvent stops forwarding immediately.
        monitoring = false;
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        WindowObserver observer = WindowObserverRegistry.getInstance().getWindowObserver();
        observer.removeWindowObserverListener(windowListener);

        for (int ic = 0; ic < observer.size(); ++ic) {
            View v = observer.get(ic);
            Window wd = (Window) v.getTag(R.id.prism_window);
            // Only a wrapped callback is swapped back, for the callback the wrapper captured.
            // Windows that were never wrapped keep theirs.
            if (wd != null && (wd.getCallback() instanceof WrappedWindowCallback)) {
                wd.setCallback(((WrappedWindowCallback) wd.getCallback()).getOriginalCallback());
            }
        }
    }

    //如果 Window 的 Callback 还没有包装过，则包装它
    void attachWindow(Window window) {
        // Package-private so WindowAttachListener can reach it for new windows. The instanceof
        // check keeps an already wrapped window from being wrapped again, which would nest
        // wrappers.
        if (window == null) {
            return;
        }
        if (window.getCallback() instanceof WrappedWindowCallback) {
            return;
        }
        window.setCallback(new WindowCallbackWrapper(window));
    }


    /**
     * 给所有已注册的监听器分发事件类型
     */
    public void dispatchEvent(int eventType) {
        dispatchEvent(new EventData(eventType));
    }

    /**
     * 给所有已注册的监听器分发事件
     */
    public void dispatchEvent(EventData event) {
        if (!initialized || !monitoring) {
            return;
        }

        // The index loop rereads size on every pass, so a listener added during dispatch is called
        // in the same round. Null entries are skipped.
        for (int i = 0; i < listeners.size(); i++) {
            EventListener eventListener = listeners.get(i);
            if (eventListener != null) {
                eventListener.onEvent(event);
            }
        }
    }

    /**
     * 获取核心配置
     */
    public PrismCoreConfig getCoreConfig() {
        return coreConfig;
    }

    /**
     * 设置核心配置
     */
    public void setCoreConfig(PrismCoreConfig coreConfig) {
        this.coreConfig = coreConfig;
    }

    /**
     * 获取配置
     */
    public PrismSettings getSettings() {
        return settings;
    }

    /**
     * 设置配置
     */
    public void setSettings(PrismSettings settings) {
        this.settings = settings;
    }

    /**
     * 获取事件配置
     */
    public PrismEventConfig getEventConfig() {
        return eventConfig;
    }

    /**
     * 设置事件配置
     */
    public void setEventConfig(PrismEventConfig eventConfig) {
        this.eventConfig = eventConfig;
    }


    public interface EventListener {
        void onEvent(EventData event);
    }

    /**
     * Add EventListener
     */
    public void addListener(EventListener eventListener) {
        // Before init the list is null and the call is ignored. Duplicates are kept, so a listener
        // added twice receives each event twice.
        if (!initialized) {
            return;
        }
        listeners.add(eventListener);
    }

    /**
     * Remove EventListener
     */
    public void removeListener(EventListener eventListener) {
        if (!initialized) {
            return;
        }
        // ArrayList.remove drops only the first equal entry, so a listener added twice needs two
        // removals.
        listeners.remove(eventListener);
    }
}
