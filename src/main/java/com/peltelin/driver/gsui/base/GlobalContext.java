package com.peltelin.driver.gsui.base;

import android.content.Context;

/**
 * The running application's context.
 */
public final class GlobalContext {

    private GlobalContext() {
    }

    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }
}
