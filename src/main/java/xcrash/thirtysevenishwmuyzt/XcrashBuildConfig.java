package xcrash.thirtysevenishwmuyzt;

/**
 * Build constants of this module.
 */
public final class thirtysevenishwmuyzt_2 {
  /**
   * The "xcrash.lib" string is held under this field name rather than PACKAGE_NAME.
   */
  public static final String thirtysevenbpltqqr = "xcrash.lib";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
}
