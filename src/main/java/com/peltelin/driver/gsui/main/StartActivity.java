package com.peltelin.driver.gsui.main;

import android.app.Activity;
import android.os.Bundle;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.sdk.appcontext.ActivityRouterApi;

/**
 * Launcher: opens the main screen through the registered router and finishes.
 */
public class StartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRouterApi router = ServiceLoader.load(ActivityRouterApi.class).get();
        startActivity(router.mainIntent(this));
        finish();
    }
}
