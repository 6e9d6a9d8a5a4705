/*
 * Service interface that OrderFilterImpl forwards to: it tests an item, reports its filter type
 * and exposes a StateBuilder.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.appcontext.StateBuilder;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

@ServiceInterface
public interface OrderFilter {

    boolean matches(Object item);

    DriverOrderFilterType getFilterType();

    StateBuilder getStateBuilder();
}
