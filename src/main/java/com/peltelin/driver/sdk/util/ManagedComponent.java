package com.peltelin.driver.sdk.util;

import com.peltelin.driver.EmptyMarkerInterface;

/**
 * Marks a process-wide component such as DatabaseManager; like EmptyMarkerInterface, it declares no members.
 */
public interface ManagedComponent extends EmptyMarkerInterface {
}
