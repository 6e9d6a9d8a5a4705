/*
 * Static constants describing this module's release build with debugging disabled.
 */
package sdk.didi.com.b_apollo;

/**
 * Build constants of this module.
 */
public final class ApolloConfig {
  public static final String PACKAGE_NAME = "sdk.didi.com.b_apollo";
  public static final String VERSION_NAME = "";
  public static final String FLAVOR = "";
  /**
   * Negative version code, unlike the modules numbered 1.
   */
  public static final int VERSION_CODE = -1;
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
