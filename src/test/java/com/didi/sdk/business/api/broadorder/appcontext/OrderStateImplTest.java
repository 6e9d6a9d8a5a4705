/*
 * Checks that OrderStateImpl.of copies status and sub-status from a ServingService, here a dynamic
 * proxy. It also checks that StateBuilderImpl.reset gives a builder in MODE_TWO and clears a given
 * builder in place.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.serving.model.ServingService;

import org.junit.Test;

import java.lang.reflect.Proxy;

public class OrderStateImplTest {

    @Test
    public void stateIsCopiedFromTheServingOrder() {
        ServingService serving = (ServingService) Proxy.newProxyInstance(ServingService.class.getClassLoader(),
                new Class<?>[] {ServingService.class}, (proxy, method, args) -> method.getName().equals("getStatus") ? 2 : 7);
        OrderStateInfo state = OrderStateImpl.of(serving);
        assertEquals(2, state.getStatus());
        assertEquals(7, state.getSubStatus());
        assertTrue(state.isServing());
        // Status 2 counts as serving, and withStatus(4) yields a state counted as finished.
        assertTrue(state.withStatus(4).isFinished());
    }

    @Test
    public void resetClearsTheBuilderToModeTwo() {
        StateBuilder builder = StateBuilderImpl.reset();
        assertEquals(Integer.valueOf(StateBuilder.MODE_TWO), builder.getMode());
        builder.setFirst(1).setSecond(2).setThird(3).setCount(4).setMode(StateBuilder.MODE_ONE);
        assertEquals(Integer.valueOf(3), builder.getThird());
        // reset with an argument returns that same builder, with first back to null, count 0 and
        // mode MODE_TWO.
        assertSame(builder, StateBuilderImpl.reset(builder));
        assertNull(builder.getFirst());
        assertEquals(Integer.valueOf(0), builder.getCount());
        assertEquals(Integer.valueOf(StateBuilder.MODE_TWO), builder.getMode());
    }
}
