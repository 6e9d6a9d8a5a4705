/*
 * Mutable holder of an integer status and sub-status, created from a ServingService by of, with
 * predicates that test the status against fixed codes.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

import com.didi.sdk.business.api.serving.model.ServingService;

public class OrderStateImpl implements OrderStateInfo {

    public int status;
    public int subStatus = 0;

    @Override
    public OrderStateInfo withStatus(int status) {
        return setStatus(status);
    }

    @Override
    public OrderStateInfo withSubStatus(int subStatus) {
        return setSubStatus(subStatus);
    }

    private OrderStateImpl() {
    }

    private OrderStateImpl(int status, int subStatus) {
        this.status = status;
        this.subStatus = subStatus;
    }

    /**
     * Copies both int values once, so later changes to the ServingService are not reflected here.
     */
    public static OrderStateInfo of(ServingService state) {
        return new OrderStateImpl(state.getStatus(), state.getSubStatus());
    }

    @Override
    public int getStatus() {
        return status;
    }

    public OrderStateImpl setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int getSubStatus() {
        return subStatus;
    }

    public OrderStateImpl setSubStatus(int subStatus) {
        this.subStatus = subStatus;
        return this;
    }

    @Override
    public boolean isPending() {
        return status == 2011;
    }

    @Override
    public boolean isWaiting() {
        return status == 1;
    }

    @Override
    public boolean isServing() {
        return status == 2;
    }

    @Override
    public boolean isFinished() {
        return status == 4;
    }

}
