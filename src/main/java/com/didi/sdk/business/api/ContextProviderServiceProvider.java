package com.didi.sdk.business.api;

import android.app.Application;
import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; ContextProviderService forwards to it.
 */
@ServiceInterface
public interface ContextProviderServiceProvider {

    Application getApp();

    Context getAppContext();

    /**
     * The activity now in front, or the application while none is.
     */
    Context getContext();
}
