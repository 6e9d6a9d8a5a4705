/*
 * Constant identifiers for this module's release build, using the same set of fields as the other
 * module build classes.
 */
package sctx.sdk.map.didi.com.proto;

/**
 * Build constants of this module.
 */
public final class ProtoConfig {
  public static final String PACKAGE_NAME = "sctx.sdk.map.didi.com.proto";
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
