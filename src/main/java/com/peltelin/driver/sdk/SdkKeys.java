package com.peltelin.driver.sdk;

/**
 * Keys the SDK reads; DriverKeys adds the driver app's own.
 */
public interface SdkKeys {
}
