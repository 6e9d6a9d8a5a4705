package com.peltelin.driver.gsui.base;

import android.app.Application;

import appcontext.AppContextHolder;
import com.didi.sdk.business.api.AppLifecycleManager;
import com.didi.sdk.business.api.AppStateService;
import com.didi.sdk.business.broadorder.BroadOrderRecovery;
import com.didi.sdk.foundation.apollo.ToggleConstants;
import com.didi.sdk.foundation.storage.KVStorageFactory;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.assistantwindow.BackgroundFloatWindowHelper;
import com.peltelin.driver.gsui.LoggerInitializer;
import com.peltelin.driver.gsui.audiorecorder.AudioRecorder;
import com.peltelin.driver.gsui.service.ActivityServiceImpl;
import com.peltelin.driver.gsui.service.ContextProviderServiceImpl;

/**
 * The app's Application, named in the manifest.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.setContext(this);
        SystemUtil.init(this);
        ContextProviderServiceImpl.init(this);
        ActivityServiceImpl.init(this);
        AppLifecycleManager.getInstance().init(this);
        AppStateService.getInstance().registerForegroundStateChangeListener(new BroadOrderRecovery());
        KVStorageFactory.init(this);
        LoggerInitializer.INSTANCE.initLogger(this);
        Apollo.setRequestHandler(ToggleConstants.getReqHandler());
        AudioRecorder.init(this);
        BackgroundFloatWindowHelper.getInstance().registerStatusListener();
    }
}
