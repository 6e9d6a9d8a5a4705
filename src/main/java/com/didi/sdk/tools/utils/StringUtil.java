/*
 * Null and zero-length text count as empty; a blank string such as " " does not.
 */
package com.didi.sdk.tools.utils;

/**
 * String checks.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
