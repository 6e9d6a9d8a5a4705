/*
 * Single-method interface reporting whether something is enabled.
 */
package com.didi.sdk.business.api.broadorder;

public interface Switchable {

    boolean isEnabled();
}
