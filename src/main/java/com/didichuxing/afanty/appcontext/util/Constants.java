/*
 * Holds the string constants shared across the SDK. Most are short field keys for device, app,
 * network, session and user data. The rest are the Android log tag, a file-provider authority
 * suffix, the feedback screenshots key and the charset name.
 */
package com.didichuxing.afanty.appcontext.util;

/**
 * 与SDK实现相关的一些常量，例如字段名称等.
 */
public class Constants {

    public static final String osVersion = "ov";

    public static final String cityId = "cityId";

    public static final String platform = "pt";

    public static final String brand = "b";

    public static final String appName = "an";

    public static final String msgId = "msgid";

    public static final String requestId = "rid";

    public static final String huiduId = "huiduid";

    public static final String smiId = "smi";

    public static final String originType = "ot";

    public static final String networkType = "nt";

    public static final String sequence = "seq";

    public static final String message = "m";

    /**
     * LogUtils passes this as the tag on every Android log call it makes.
     */
    public static final String logTag = "omegasdk";

    public static final String screenshotsKey = "screenshots";

    public static final String machineId = "mi";

    public static final String appVersion = "av";

    public static final String countryCode = "ccc";

    public static final String debugFlag = "isDebug";

    public static final String orderId = "oid";

    /**
     * This has the same key, "oid", as orderId, so writing both into one map keeps only the value
     * written last.
     */
    public static final String objectId = "oid";

    public static final String screenSize = "ss";

    public static final String imsi = "imsi";

    public static final String language = "lang";

    public static final String businessId = "businessId";

    public static final String osVersionName = "ovn";

    public static final String pccCode = "pcc";

    public static final String appVersionName = "avn";

    public static final String navigationInfo = "nav";

    public static final String customInfo = "custom_info";

    public static final String logcat = "logcat";

    public static final String carrier = "carrier";

    /**
     * Begins with a dot, so it is a suffix that has to be joined to another string.
     */
    public static final String fileProviderAuthority = ".mas.feedback.fileProvider";

    public static final String sessionId = "si";

    public static final String feedbackSeq = "f_seq";

    public static final String userId = "uid";

    /**
     * Standard charset name, usable wherever Java accepts a charset by name.
     */
    public static final String charsetName = "UTF-8";
}
