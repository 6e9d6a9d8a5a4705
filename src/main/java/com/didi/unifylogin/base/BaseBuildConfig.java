/*
 * Fixed build constants for the base package; DEBUG is false and BUILD_TYPE is release, so any
 * code branching on them takes release paths.
 */
package com.didi.unifylogin.base;

 public final class BaseBuildConfig {
  public static final String PACKAGE_NAME = "com.didi.unifylogin.base";

  public static final String VERSION_NAME = "1.1.16_ralterix";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
