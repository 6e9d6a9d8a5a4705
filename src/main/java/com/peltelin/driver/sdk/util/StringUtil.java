/*
 * Returns the string resource resId from the given context; an unknown id makes getString throw.
 */
package com.peltelin.driver.sdk.util;

import android.content.Context;

/**
 * String resource helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }
}
