/*
 * Forwards every BroadOrderServiceProvider call to an implementation found once through
 * ServiceLoader, and shares a single instance through getInstance. When no implementation is
 * registered, each method falls back to a fixed result: false for the boolean queries, null for
 * the object getters, and no action for setPriority. Callers therefore never need to check for an
 * implementation themselves.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.OrderBroadcast;
import com.didi.sdk.business.api.broadorder.appcontext.OrderConfig;
import com.didichuxing.foundation.spi.ServiceLoader;

import java.math.BigInteger;

public final class BroadOrderServiceDelegate implements BroadOrderServiceProvider {

    // Registered implementation, may be null when none is available.
    private final BroadOrderServiceProvider delegate =
            ServiceLoader.load(BroadOrderServiceProvider.class)
                    .get();

    private BroadOrderServiceDelegate() {

    }

    /**
     * The first call triggers the holder's class initialization, which builds this object and so
     * performs the implementation lookup.
     */
    public static final BroadOrderServiceDelegate getInstance() {
        return BroadOrderServiceDelegate.InstanceHolder.instance;
    }

    @Override
    public final boolean isActive() {
        if (delegate != null) {
            return delegate.isActive();
        }
        return false;
    }

    @Override
    public final OrderConfig getConfig() {
        if (delegate != null) {
            return delegate.getConfig();
        }
        return null;
    }

    @Override
    public final LiveData<OrderConfig> getConfigLiveData() {
        if (delegate != null) {
            return delegate.getConfigLiveData();
        }
        return null;
    }

    @Override
    public final boolean handleActivity(Activity activity) {
        if (delegate != null) {
            return delegate.handleActivity(activity);
        }
        return false;
    }

    @Override
    public final boolean handleResult(Fragment fragment, Intent data) {
        if (delegate != null) {
            return delegate.handleResult(fragment, data);
        }
        return false;
    }

    @Override
    public final BigInteger computeToken(OrderConfig order, int seat) {
        if (delegate != null) {
            return delegate.computeToken(order, seat);
        }
        return null;
    }

    @Override
    public final void setPriority(int priority) {
        if (delegate != null) {
            delegate.setPriority(priority);
        }
    }

    @Override
    public final OrderBroadcast.Info getBroadcastInfo() {
        if (delegate != null) {
            return delegate.getBroadcastInfo();
        }
        return null;
    }

    /**
     * Class initialization of this nested holder runs at most once, so every getInstance call sees
     * the same object without explicit locking.
     */
    private static final class InstanceHolder {
        static final BroadOrderServiceDelegate instance = new BroadOrderServiceDelegate();
    }
}
