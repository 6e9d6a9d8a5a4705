/*
 * Stand-in for the picker widget library's PickerString (not served by any registry): a picker item that keeps its
 * display text in the field mData.
 */
package com.didi.sdk.view.picker;

public class PickerString {
    protected String mData;

    public PickerString(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
