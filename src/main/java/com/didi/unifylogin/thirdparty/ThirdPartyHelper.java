/*
 * Static process-wide state of one-key requests, plus the Apollo toggle for the feature, which is
 * read on every call.
 */
package com.didi.unifylogin.thirdparty;

import com.didichuxing.apollo.sdk.Apollo;

/**
 * 三方（运营商一键登录）取号的状态：取号次数和取到的手机号
 */
public final class ThirdPartyHelper {
    static final String ONE_KEY_TOGGLE = "login_unify_one_key";

    private static int retryCount;
    private static String phone;

    private ThirdPartyHelper() {
    }

    public static boolean isOneKeyEnabled() {
        return Apollo.getToggle(ONE_KEY_TOGGLE).allow();
    }

    /**
     * 自上次取号成功以来的取号次数
     */
    public static int getRetryCount() {
        return retryCount;
    }

    public static void onTokenRequested() {
        // For example, two requests give 2, and a success then resets the count to 0.
        retryCount++;
    }

    public static void onTokenSuccess(String cell) {
        phone = cell;
        retryCount = 0;
    }

    public static String getPhone() {
        return phone;
    }

    public static void clearThirdPartyState() {
        // Only the phone is cleared; the retry count keeps its value.
        phone = null;
    }
}
