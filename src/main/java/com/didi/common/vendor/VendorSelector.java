package com.didi.common.vendor;

import android.content.Context;

import com.didi.common.map.MapVendor;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * Maps the host application's package name to the map vendor it must use; packages not listed here
 * keep the vendor passed in.
 */
public class VendorSelector {

    private static final String SHOW_GOOGLE_TILE_TOGGLE = "hawaii_show_google_tile_toggle";

    private static final String DIDI_TOKEN = "didi";
    private static final String TENCENT_TOKEN = "tencent";
    private static final String DIDI_GLOBAL_TOKEN = "didiglobal";

    private static final String MAP_TYPE_KEY = "map_type";
    private static final String MAP_TYPE_TOGGLE = "didimap_android_map_type_toggle";

    private static final String NEW_MAP_TYPE_TOGGLE = "didimap_android_new_map_type_toggle";
    private static final String NAVI_BOBAO_TOGGLE = "didimap_android_hwi_navi_bobao_toggle";
    private static final String NAVI_FEATURE_TOGGLE_KEY = "didimap_android_hwi_navi_feature_toggle";
    private static final String NAVI_FEATURE_KEY = "NAVI_FEATURE";

    private static final String PASSENGER_MAP_TYPE_TOGGLE = "didimap_android_passenger_maptype_toggle";
    private static final String PSGER_NEW_MAP_TYPE_TOGGLE = "didimap_android_psger_new_maptype_toggle";
    private static final String SOFA_DRIVER_MAP_TOGGLE = "sofa_driver_didi_map";

    private static final String RIDER_PACKAGE = "com.huaxiaozhu.rider";
    private static final String GSUI_TW_PACKAGE = "com.sdu.didi.gsui.tw";
    private static final String GSUI_JP_PACKAGE = "com.sdu.didi.gsui.jp";
    private static final String GSUI_HK_PACKAGE = "com.sdu.didi.gsui.hk";

    private static final String DRIVER_PACKAGE = "com.huaxiaozhu.driver";
    private static final String GLOBAL_DRIVER_PACKAGE = "com.didiglobal.driver";
    private static final String DRIVER_AU_PACKAGE = "com.didiglobal.driver.au";

    private static final String MAPROUTER_DEMO_PACKAGE = "com.didichuxing.map.maprouter.demo";
    private static final String MAPROUTER_DEMO_TW_PACKAGE = "com.didichuxing.map.maprouter.demo.tw";
    private static final String MAPROUTER_DEMO_JP_PACKAGE = "com.didichuxing.map.maprouter.demo.jp";
    private static final String MAPROUTER_DEMO_HK_PACKAGE = "com.didichuxing.map.maprouter.demo.hk";
    private static final String MAPROUTER_DEMO_GLOBAL_PACKAGE = "com.didichuxing.map.maprouter.demo.global";

    private static final String PAX_PACKAGE = "com.app99.pax";
    private static final String DRIVER_99_PACKAGE = "com.app99.driver";

    private final static String SHARETRACK_PACKAGE = "com.didi.sharetrack";
    private final static String PROVIDER_PACKAGE = "com.didichuxing.provider";

    /**
     * Order matters: exact package names are tested before the didiglobal substring test, so
     * listed packages keep their own result.
     */
    public static MapVendor resolveVendor(MapVendor vendor, Context context) {

        // With no context or application context the name stays empty, matches no branch, and the
        // passed vendor is returned.
        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }

        // For this package only GOOGLE is kept; every other vendor, DMAP_ONLY included, becomes
        // DIDI.
        if (packageName.equals(RIDER_PACKAGE)) {
            if (vendor == MapVendor.GOOGLE) {
                return MapVendor.GOOGLE;
            } else if (vendor == MapVendor.DMAP_ONLY) {
                return MapVendor.DIDI;
            }
            return MapVendor.DIDI;
        } else if (packageName.equals(DRIVER_PACKAGE)) {
            // Decided by the NEW_MAP_TYPE_TOGGLE check alone; the passed vendor is ignored.
            if (Apollo.getToggle(NEW_MAP_TYPE_TOGGLE).allow()) {
                return MapVendor.TENCENT;
            } else {
                return MapVendor.DIDI;
            }
        }
        else if (PROVIDER_PACKAGE.equals(packageName)) {
            // When this check is false no later branch is tried, so the passed vendor is returned.
            if (Apollo.getToggle(SOFA_DRIVER_MAP_TOGGLE).allow()) {
                return MapVendor.DIDI;
            }
        }
        else if (PAX_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_99_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (GSUI_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (GSUI_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        } else if (MAPROUTER_DEMO_TW_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_JP_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_HK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;

        } else if (GLOBAL_DRIVER_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (MAPROUTER_DEMO_GLOBAL_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (DRIVER_AU_PACKAGE.equals(packageName)) {
            return MapVendor.GOOGLE;
        } else if (packageName.indexOf(DIDI_GLOBAL_TOKEN) > 0) {
            return MapVendor.GOOGLE;
        } else if (SHARETRACK_PACKAGE.equals(packageName)) {
            return MapVendor.DIDI;
        }
        //默认采用选择器
        return vendor;
    }

    /**
     * Reads MAP_TYPE_TOGGLE, a different key from the NEW_MAP_TYPE_TOGGLE that resolveVendor
     * checks for the driver package.
     */
    public static boolean isNewMapTypeEnabled(){
         return Apollo.getToggle(MAP_TYPE_TOGGLE).allow();
    }

    public static boolean isFeatureAvailable(){
        return true;
    }

    /**
     * Returns an empty string when the check is false; otherwise the NAVI_FEATURE param, read as a
     * String.
     */
    public static String getNaviFeatureValue(){
        IToggle abToggle = Apollo.getToggle(NAVI_FEATURE_TOGGLE_KEY);
        if (abToggle.allow()){
            return  abToggle.getExperiment().getParam(NAVI_FEATURE_KEY, "");
        }
        return  "";
    }

    /**
     * True only for the rider package when its check passes; a null context or any other package
     * gives false.
     */
    public static boolean shouldShowGoogleTile(Context context){
        if (context == null){
            return false;
        }

        String packageName = "";
        if (context != null && context.getApplicationContext() != null) {
            packageName = context.getApplicationContext().getPackageName();
        }
        if (packageName.equals(RIDER_PACKAGE)){
            return Apollo.getToggle(SHOW_GOOGLE_TILE_TOGGLE, true)
                    .allow();
        } else {
            return false;
        }
    }
}
