/*
 * Two integer step constants, holding 3 and 4.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface Steps {
    int STEP_THREE = 3;
    int STEP_FOUR = 4;
}
