/*
 * Build metadata constants for this module: release build type, debug off, version 1.0 with code
 * 1.
 */
package com.weltetor.loc.transfer.engine;

public final class LocTransferBuildConfig {
    public static final String PACKAGE_NAME = "com.weltetor.loc.transfer.adapter";
    public static final String VERSION_NAME = "1.0";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
