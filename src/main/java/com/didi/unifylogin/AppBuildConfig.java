/*
 * Compile-time build constants for this package: its package name, version name and code, an empty
 * flavor, and a release build with DEBUG false.
 */
package com.didi.unifylogin;

 public final class AppBuildConfig {
  public static final String PACKAGE_NAME = "com.didi.unifylogin";

  public static final String VERSION_NAME = "1.0";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
