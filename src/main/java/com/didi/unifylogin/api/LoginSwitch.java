/*
 * Asks Apollo for the FEATURE_TOGGLE toggle on every call and returns whether it allows it;
 * nothing is cached.
 */
package com.didi.unifylogin.api;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * 登录功能开关，取自 Apollo
 */
public final class LoginSwitch {
    static final String FEATURE_TOGGLE = "login_unify_login_other_way";

    private LoginSwitch() {
    }

    /**
     * 多次取号失败后是否提示换用其他方式登录
     */
    public static boolean isFeatureEnabled() {
        return Apollo.getToggle(FEATURE_TOGGLE).allow();
    }
}
