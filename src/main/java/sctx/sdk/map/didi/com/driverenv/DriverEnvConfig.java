/*
 * Release build constants for this module that other code reads statically.
 */
package sctx.sdk.map.didi.com.driverenv;

/**
 * Build constants of this module.
 */
public final class DriverEnvConfig {
  /**
   * Compile-time constants like these are inlined into the code that uses them, so changing one
   * means recompiling that code.
   */
  public static final String PACKAGE_NAME = "sctx.sdk.map.didi.com.driverenv";
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
