/*
 * Build metadata for this module as constants: release build type, debug off, version 0.1.1 with
 * code 1.
 */
package com.weltetor.speech.alg;

public final class SpeechAlgBuildConfig {
    public static final String PACKAGE_NAME = "com.weltetor.speechalg";
    public static final String VERSION_NAME = "0.1.1";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
