/*
 * Stand-in for the Omega analytics SDK's entry (outside code, not served): the omega id is the one that the run names
 * with the system property "omega.id", or null when it names none.
 */
package com.didichuxing.omega.sdk.init;

public final class OmegaSDK {
    private OmegaSDK() {
    }

    public static String getOmegaId() {
        return System.getProperty("omega.id");
    }
}
