/*
 * Stores one object of any type in a Bundle under a key, choosing the typed put method from the
 * value's runtime class.
 */
package com.didi.greatwall.frame.appcontext;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BundleUtil {

    /**
     * Checks run in order and the first match wins. String, Integer, Boolean, Float and ArrayList
     * are also Serializable, yet each gets its own typed put. A Long or Double falls to
     * putSerializable, and a null value matches nothing and is stored as the string "null".
     */
    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof ArrayList) {
            bundle.putStringArrayList(key, (ArrayList<String>) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, Integer.parseInt(value.toString()));
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Float) {
            bundle.putFloat(key, Float.parseFloat(value.toString()));
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            bundle.putString(key, String.valueOf(value));
        }
    }
}
