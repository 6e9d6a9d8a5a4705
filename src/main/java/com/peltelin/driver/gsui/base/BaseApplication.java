package com.peltelin.driver.gsui.base;

import android.app.Application;

import appcontext.AppContextHolder;

/**
 * The app's Application, named in the manifest.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setContext(this);
    }
}
