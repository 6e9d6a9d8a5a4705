/*
 * Callback that receives an activity result's request and result codes with the Activity.
 */
package com.sdk.poibase;

import android.app.Activity;

public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Activity activity);
}
