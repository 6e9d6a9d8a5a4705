/*
 * Two integer constants: DISABLED is 0 and ENABLED is 1.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface Toggles {
    int DISABLED = 0;
    int ENABLED = DISABLED + 1;
}
