/*
 * Eager singleton that shows a tip as a short Toast; Toast needs a thread with a Looper, normally
 * the main one.
 */
package com.didichuxing.upgrade.tips;

import android.content.Context;
import android.widget.Toast;

/**
 * 升级提示：以 Toast 显示
 */
public class TipManager {

    private static final TipManager INSTANCE = new TipManager();

    public static TipManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }
}
