/*
 * Static, compile-time build and branding constants for the driver app, read directly by other
 * code with no runtime logic. Several values appear twice, as a number and as matching text, and
 * nothing ties the two together, so both must be edited at once. The flavor token is repeated in
 * lower case in the names and in upper case in the file suffixes.
 */
package com.peltelin.driver;

/**
 * App业务配置
 */
public final class AppConfig {

    /**
     * 是否Debug模式
     */
    public static final boolean debugMode = false;

    /**
     * 是否测试模式
     */
    public static final boolean testMode = false;

    /**
     * 司机端
     */
    public static final String driverKey = "driver_key";
    /**
     * 应用ID
     */
    public final static int appIdNumber = 140137;

    /**
     * Text copy of appIdNumber; it must stay equal to the number.
     */
    public static final String appIdText = "140137";
    /**
     * 构建号
     */
    public final static int buildNumber = 60184;

    /**
     * Text copy of buildNumber; it must stay equal to the number.
     */
    public static final String buildNumberText = "60184";
    /**
     * 编译标识
     */
    public final static int buildCounter = 293;

    /**
     * Has no text copy, unlike the other build numbers.
     */
    public final static int internalBuildNumber = 8052;
    /**
     * 版本号
     */
    public final static int versionCodeNumber = 1170;

    /**
     * Text copy of versionCodeNumber; it must stay equal to the number.
     */
    public static final String versionCodeText = "1170";
    /**
     * 编译时间
     */
    public final static String buildTime = "2022.07.18_21:16:40";

    /**
     * Free-form text; no code here checks it against debugMode or testMode.
     */
    public final static String buildType = "release";
    /**
     * 内部唯一名称
     */
    public final static String appCode = "hhmvpdriverthirtyseven";

    /**
     * 对外发布版本名称
     */
    public static final String versionName = "1.11.3";

    /**
     * 是否模拟数据模式
     */
    public static final boolean mockEnabled = false;

    /**
     * 是否沙箱测试区
     */
    public static final boolean sandboxMode = false;

    /**
     * 包名
     */
    public static final String packageName = "com.examplefleet.driver";


    /**
     * 名称前缀
     */
    public static final String flavorPrefix = "thirtyseven";

    /**
     * 内部命名
     */
    public static final String internalFlavor = "hhinternaldriverthirtyseven";

    /**
     * 应用名称
     */
    public static final String appLabel = "示例出行";

    /**
     * 颜色配置
     */
    public static final String primaryColor = "#F39A5C";
    /**
     * Hex colour strings in the same "#RRGGBB" form as primaryColor.
     */
    public static final String secondaryColor = "#E6792C";

    /**
     * 微信AppId
     */
    public static final String wxAppId = "YOUR_WX_APP_ID";

    /**
     * 渠道号
     */
    public static final String channelId = "10001";

    /**
     * The three suffixes share the upper-case flavor token and differ only in the last segment, so
     * any parsing by suffix has to match them in full.
     */
    public static final String wlFileSuffix = ".THIRTYSEVEN_WL";
    public static final String lcFileSuffix = ".THIRTYSEVEN_LC";
    public static final String wlogFileSuffix = ".THIRTYSEVEN_WLOG";
    /**
     * The three page addresses differ only in the path segment before index.html.
     */
    public static final String giftUrl = "https://gift-static.example/static/kfpub/cb312c74366b35bed75c8e4219128daa/index.html";
    public static final String giftUrlAlt = "https://gift-static.example/static/kfpub/0ed2b12ed5e422ef2650f83a55a74172/index.html";
    public static final String giftUrlThird = "https://gift-static.example/static/kfpub/f923447a60ae8fc1bb5d72c7414a7ace/index.html";
}
