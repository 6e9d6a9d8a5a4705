/*
 * Status and sub-status with four status predicates; the with methods return an OrderStateInfo so
 * that updates can be chained.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface OrderStateInfo {

    boolean isPending();

    boolean isWaiting();

    boolean isServing();

    boolean isFinished();

    int getStatus();

    OrderStateInfo withStatus(int status);

    int getSubStatus();

    OrderStateInfo withSubStatus(int subStatus);
}
