/*
 * Build metadata for this module as constants: release build type, debug off, version 0.1.3 with
 * code 1.
 */
package com.weltetor.speech.offline;

public final class SpeechOfflineBuildConfig {
    public static final String PACKAGE_NAME = "com.weltetor.speechoffline";
    public static final String VERSION_NAME = "0.1.3";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
