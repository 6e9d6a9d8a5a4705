/*
 * Fixed build constants: a release build type with debugging off, under package name xcrash.lib.
 */
package xcrash.thirtysevenishwmuyzt;

/**
 * Build constants of this module.
 */
public final class XcrashBuildConfig {
  public static final String PACKAGE_NAME = "xcrash.lib";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
