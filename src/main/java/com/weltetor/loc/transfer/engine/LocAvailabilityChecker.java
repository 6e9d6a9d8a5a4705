/*
 * Service-loader contract that reports whether a given Context supports the feature.
 */
package com.weltetor.loc.transfer.engine;

import android.content.Context;

import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface LocAvailabilityChecker {

    boolean isSupported(Context context);

}
