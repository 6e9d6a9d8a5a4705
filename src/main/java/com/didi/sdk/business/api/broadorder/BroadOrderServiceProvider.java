/*
 * Service contract for the broadcast-order feature, marked so that BroadOrderServiceDelegate can
 * look up an implementation with ServiceLoader. It offers the configuration both as a value and as
 * LiveData, hooks for an Activity and a Fragment result, token computation and a priority setter.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.OrderBroadcast;
import com.didi.sdk.business.api.broadorder.appcontext.OrderConfig;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigInteger;

@ServiceInterface
public interface BroadOrderServiceProvider {

    enum OrderFilteringPolicy {
        DISCARD
    }

    /**
     * Runtime retention on types lets code read an implementation class's chosen policy by
     * reflection; DISCARD is the only value.
     */
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    @interface FilteringPolicy {
        OrderFilteringPolicy policy();
    }

    boolean isActive();

    LiveData<OrderConfig> getConfigLiveData();

    OrderConfig getConfig();

    @NonNull
    OrderBroadcast.Info getBroadcastInfo();

    boolean handleActivity(Activity activity);

    boolean handleResult(@NonNull Fragment fragment, @Nullable Intent data);

    BigInteger computeToken(OrderConfig order, int seat);

    void setPriority(int priority);

}
