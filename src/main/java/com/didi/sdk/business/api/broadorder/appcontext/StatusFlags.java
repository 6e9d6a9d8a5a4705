/*
 * Two integer flags: OFF is 0 and ON is 1.
 */
package com.didi.sdk.business.api.broadorder.appcontext;

public interface StatusFlags {
    int OFF = 0;
    int ON = OFF + 1;
}
