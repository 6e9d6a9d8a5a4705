/*
 * Static holder that the host fills in: each getter returns null until its setter has run, and
 * each setter replaces the previous value for the whole process.
 */
package com.didi.unifylogin.base.appcontext;

import com.didi.unifylogin.base.logger.LogPrinter;
import com.didi.unifylogin.base.net.LoginEnvInfo;

/**
 * 登录 SDK 的宿主环境：日志输出和登录环境信息（定位、城市、appid），由宿主设置
 */
public final class LoginContext {
    private static LogPrinter logPrinter;
    private static LoginEnvInfo loginInfo;

    private LoginContext() {
    }

    public static LogPrinter getLogPrinter() {
        return logPrinter;
    }

    public static void setLogPrinter(LogPrinter printer) {
        logPrinter = printer;
    }

    public static LoginEnvInfo getLoginInfo() {
        return loginInfo;
    }

    public static void setLoginInfo(LoginEnvInfo info) {
        loginInfo = info;
    }
}
