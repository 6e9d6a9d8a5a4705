/*
 * Fixed release build identifiers for this module; as static finals they cannot change at runtime.
 */
package sdk.didi.com.m_omega;

/**
 * Build constants of this module.
 */
public final class OmegaConfig {
  public static final String PACKAGE_NAME = "sdk.didi.com.m_omega";
  public static final String VERSION_NAME = "";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = -1;
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
