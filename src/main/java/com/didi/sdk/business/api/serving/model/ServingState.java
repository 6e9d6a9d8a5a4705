/*
 * Integer constants for idle, active and paused serving states.
 */
package com.didi.sdk.business.api.serving.model;

public interface ServingState {
    int STATE_IDLE = 0;
    int STATE_ACTIVE = 1;
    int STATE_PAUSED = 2;
}
