/*
 * Detects a display cutout per device vendor, each check using that vendor's own mechanism:
 * reflection on vendor classes, a global setting plus a system property, or a package-manager
 * system feature. Reflective failures are caught and become false. For two checks, a portrait
 * request also applies vendor window flags, and the result then reports whether those flags were
 * applied. FullScreenUtils picks the check from the device brand.
 */
package com.didi.map.sdk.fullscreen;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * cutout(刘海屏)各厂商检测与适配
 */
public class CutoutUtils {

    private static final String logTag = "lcyUnderPCutout";
    public static final int flagCutoutMode = 0x00000008;
    /**
     * Together with flagUiLayout, this is passed unchanged as the argument of the reflected
     * addExtraFlags call below.
     */
    private static final int flagExtraCutout = 0x00000200;
    private static final int flagFullscreen = 0x00000400;
    private static final int flagUiLayout = 0x0000100;
    /*
     * 华为刘海屏全屏显示FLAG
     */
    private static final int flagHwCutout = 0x00010000;
    public static final int featureNotch = 32;

    /**
     * 获取设备是否为vivo刘海屏
     * feature android.util.FtFeature.FEATURE_NOTCH=32;
     */
    public static boolean hasVivoCutout(Context context) {
        boolean ret = false;
        // The context's class loader finds the vendor class only on devices that have it;
        // elsewhere loadClass throws and the catch leaves false. A null context also ends as
        // false, because its NullPointerException is caught too.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            // The method is static, so the receiver argument is ignored; the Boolean result is
            // unboxed.
            ret = (boolean) method.invoke(FtFeature, featureNotch);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 获取设备是否为小米刘海屏
     */
    public static boolean hasXiaomiCutout(Context context, Window window, boolean isPortrait) {
        boolean ret = false;
        // Settings.Global exists only from API 17, so older releases return false without any
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ContentResolver resolver = context.getContentResolver();
            // A missing setting defaults to 0; when it reads 1, the method returns false without
            // reading the property.
            boolean isFullScreenHidden = Settings.Global.getInt(resolver, "force_black", 0) == 1;
            if (!isFullScreenHidden) {
                String notch = "ro.miui.notch";
                String real = DeviceUtils.getSystemProperty(notch);
                // The property must be non-empty and parse to 1: "1" gives true, while "0" or an
                // empty value gives false.
                if (!TextUtils.isEmpty(real) && Integer.valueOf(real) == 1) {
                    logDebug("UnderPCutoutUtils hasXiaomiHasCutout true");
                    ret = true;
                    // In portrait the result becomes whether the extra flags were applied; in
                    // landscape the window is left untouched and true is returned.
                    if (isPortrait) {
                        boolean useHasCutout = useXiaomiCutout(window);
                        logDebug("UnderPCutoutUtils useXiaomiHasCutout :" + useHasCutout);
                        ret = useHasCutout;
                    }
                }
            } else {
                logDebug("UnderPCutoutUtils hasXiaomiHasCutout force_black true");
            }
        }
        return ret;
    }

    /**
     * 处理小米扩展屏
     */
    private static boolean useXiaomiCutout(Window window) {
        // With no window, the portrait check reports false even on a device with a notch.
        if (window == null) {
            return false;
        }
        boolean ret = false;
        try {
            Class notchClass = Window.class;
            // getMethod finds only public methods; on a platform without addExtraFlags this throws
            // and yields false.
            Method method = notchClass.getMethod("addExtraFlags", int.class);
            method.invoke(window,
                flagUiLayout
                    | flagExtraCutout
            );
            ret = true;
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * 获取设备是否为oppo刘海屏
     */
    public static boolean hasOppoCutout(Context context) {
        boolean ret = false;
        PackageManager pm = context.getPackageManager();
        boolean supportHeteromorphism = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        if (supportHeteromorphism) {
            ret = true;
            String heteromorphism = "ro.oppo.screen.heteromorphism";
            String real = DeviceUtils.getSystemProperty(heteromorphism);
            // The property is only logged; the return value depends on the system feature alone.
            logDebug("getOppoHasCutout heteromorphism = " + real);
        }
        return ret;
    }


    public static boolean hasHuaweiCutout(Context context, Window window, boolean isPortrait) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
            // Only a positive answer on a portrait request goes on to apply flags; a null context
            // or a missing class is caught below and returns false.
            if (ret) {
                logDebug("UnderPCutoutUtils hasHuaweiHasCutout true");
                if (isPortrait) {
                    boolean useHasCutout = useHuaweiCutout(window);
                    logDebug("UnderPCutoutUtils useHuaweiHasCutout :" + useHasCutout);
                    ret = useHasCutout;
                }
            }
        } catch (Exception e) {
        }
        return ret;
    }

    private static boolean useHuaweiCutout(Window window) {
        if (window == null) {
            return false;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        boolean ret = false;
        try {
            // Class.forName uses this class's own loader, not the context's loader as the other
            // checks do.
            Class<?> layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            // The wrapper is built around the window's current LayoutParams, and addHwFlags is
            // called on it; any reflective failure is logged with its message and gives false.
            Object layoutParamsExObj = con.newInstance(lp);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, flagHwCutout);
            ret = true;
        } catch (Exception e) {
            logDebug("useHuaweiHasCutout Exception e = " + e.getMessage());
        }
        return ret;
    }


    private static void logDebug(String message) {
        Log.d(logTag, message);
    }

}
