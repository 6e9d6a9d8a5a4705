/*
 * Release build constants for this module, read statically and fixed at compile time.
 */
package sdk.didi.com.b_data;

/**
 * Build constants of this module.
 */
public final class DataConfig {
  public static final String PACKAGE_NAME = "sdk.didi.com.b_data";
  public static final String VERSION_NAME = "";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final boolean DEBUG = false;
  /**
   * Release, which matches DEBUG being false.
   */
  public static final String BUILD_TYPE = "release";
}
