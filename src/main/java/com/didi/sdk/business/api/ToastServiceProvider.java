package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; ToastService forwards to it.
 */
@ServiceInterface
public interface ToastServiceProvider {

    void showToast(String text);
}
