/*
 * Compile-time release build constants for this module, with a -1 version code and debugging
 * disabled.
 */
package sdk.didi.com.sharewx;

/**
 * Build constants of this module.
 */
public final class ShareWxConfig {
  public static final String PACKAGE_NAME = "sdk.didi.com.sharewx";
  public static final String VERSION_NAME = "";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
