/*
 * Lazily created singleton that adds a fixed prefix to each message and passes it to whatever
 * printer LoginContext currently supplies, dropping the message when none is set.
 */
package com.didi.unifylogin.base.logger;

import com.didi.unifylogin.base.appcontext.LoginContext;

public final class LoginLogger {

    private LoginLogger() {
    }

    /**
     * The holder class is loaded only on the first getInstance() call, so the instance is created
     * lazily and thread-safely under class-loading rules.
     */
    private static class InstanceHolder {
        private static final LoginLogger INSTANCE = new LoginLogger();
    }

    public static LoginLogger getInstance(){
        return InstanceHolder.INSTANCE;
    }


    /**
     * Synchronized on the single instance, so concurrent callers print one at a time; the printer
     * is looked up again on every call rather than cached.
     */
    public synchronized void log(String summary) {
        LogPrinter printer = LoginContext.getLogPrinter();
        if (printer != null) {
            printer.print("[ LoginSDK ] " + summary);
        }
    }
}
