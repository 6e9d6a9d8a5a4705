package com.peltelin.driver.util;

import android.content.Context;

import com.peltelin.driver.gsui.base.GlobalContext;

/**
 * Holds no context of its own: the application context from GlobalContext.
 */
public final class ContextHolder {

    private ContextHolder() {
    }

    public static Context getContext() {
        return GlobalContext.getAppContext();
    }
}
