/*
 * Static constants naming this module's release build and version, with debugging switched off.
 */
package sctx.sdk.map.didi.com.pack;

/**
 * Build constants of this module.
 */
public final class PackConfig {
  public static final String PACKAGE_NAME = "sctx.sdk.map.didi.com.pack";
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
  /**
   * Numeric version, set to 1 alongside the 1.0 name.
   */
  public static final int VERSION_CODE = 1;
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
