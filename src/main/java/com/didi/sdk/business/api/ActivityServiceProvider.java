package com.didi.sdk.business.api;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Looked up at runtime through ServiceLoader; ActivityService forwards to the implementation it finds.
 * No caller uses a member yet.
 */
@ServiceInterface
public interface ActivityServiceProvider {
}
