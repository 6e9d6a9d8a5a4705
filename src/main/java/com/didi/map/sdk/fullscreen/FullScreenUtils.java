/*
 * Switches a window into and out of full-screen layout and detects display cutouts. Entering sets
 * FLAG_FULLSCREEN, lets content extend into short-edge cutouts on API 28+, and ORs immersive
 * system UI flags into the decor view; exiting clears all three. Below API 26 cutout detection is
 * false; above it, the device brand selects one CutoutUtils check, whose result detectCutout and
 * hasCutout return directly and checkCutout passes to a listener. Screen size is cached in static
 * fields on the first query.
 */
package com.didi.map.sdk.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.didi.map.sdk.fullscreen.listener.CutoutChangeListener;
import com.didi.map.sdk.fullscreen.listener.CutoutDetectListener;

/**
 * 全面屏与刘海屏适配
 */
public class FullScreenUtils {

    private static final String logTag = "lcyDisplayCutout";
    /**
     * Zero means not yet measured; both fields are filled together on the first getScreenWidth
     * call, and no code here resets them.
     */
    private static int screenWidth;
    private static int screenHeight;

    public static void enableFullScreen(Activity activity, boolean hideNavigation) {
        if (activity == null) {
            return;
        }

        enableFullScreen(activity.getWindow(), hideNavigation);
    }

    public static void enableFullScreen(Window window, boolean hideNavigation) {
        logDebug("openFullScreenModel Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        if (window == null || window.getDecorView() == null) {
            return;
        }
        // Passing the flag as both value and mask sets that one bit and leaves the other window
        // flags as they were.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // 扩展界面到刘海屏区域
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // layoutInDisplayCutoutMode exists only from API 28, hence the guard.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(lp);
        }

        applySystemUiFlags(window.getDecorView(), hideNavigation);
    }


    public static void exitFullScreen(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            exitFullScreen(activity.getWindow());
        }
    }

    public static void applySystemUiFlags(View decorView, boolean hideNavigation) {
        if (decorView == null) {
            return;
        }

        // Starting from the current visibility keeps any bits already set by other code.
        int flag = decorView.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flag = flag | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        // Example: hideNavigation false yields LAYOUT_STABLE, LAYOUT_FULLSCREEN and FULLSCREEN
        // plus IMMERSIVE_STICKY; true also adds LAYOUT_HIDE_NAVIGATION and HIDE_NAVIGATION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            flag = flag | (hideNavigation ? View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION : 0)
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | (hideNavigation ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0)
                | View.SYSTEM_UI_FLAG_FULLSCREEN;    // 从窗口隐藏状态栏。
        }

        decorView.setSystemUiVisibility(flag);
    }

    public static void exitFullScreen(Window window) {
        logDebug("exitFullScreenModel Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
        // 安全判断
        if (window == null) {
            return;
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Unlike entry, this replaces the visibility with 0 and drops every system UI bit,
        // including bits set elsewhere.
        window.getDecorView().setSystemUiVisibility(0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            window.setAttributes(lp);
        }
    }

    public static int getScreenWidth(Context context) {
        // A cached width is returned without touching the context; the first call needs a non-null
        // context.
        if (screenWidth > 0) {
            return screenWidth;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);

        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;

        return screenWidth;
    }

    /**
     * The listener is called synchronously on the calling thread, once per call; with a null
     * listener nothing happens and no check runs.
     */
    public static void checkCutout(final Activity activity, final boolean isPortrait, final CutoutDetectListener detectListener) {
        if (detectListener == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            detectListener.onCutoutDetected(false);
            return;
        }

        String brand = DeviceUtils.getBrand();
        // The brand value must match a case label exactly; any unlisted brand gets false.
        switch (brand) {
            case "huawei":
                detectListener.onCutoutDetected(CutoutUtils.hasHuaweiCutout(activity, activity.getWindow(), isPortrait));
                break;

            case "xiaomi":
                detectListener.onCutoutDetected(CutoutUtils.hasXiaomiCutout(activity, activity.getWindow(), isPortrait));
                break;

            case "oppo":
                detectListener.onCutoutDetected(CutoutUtils.hasOppoCutout(activity));
                break;

            case "vivo":
                detectListener.onCutoutDetected(CutoutUtils.hasVivoCutout(activity));
                break;
            default:
                detectListener.onCutoutDetected(false);
                break;
        }
    }

    /**
     * This method always asks for the portrait check, so for the two vendors that apply flags,
     * this call also changes the window.
     */
    public static boolean hasCutout(Activity activity) {
        if (activity == null) {
            return false;
        }
        return detectCutout(activity, activity.getWindow(), true);
    }

    /**
     * Same brand dispatch as checkCutout, but it returns the result directly and returns false for
     * a null context or window.
     */
    public static boolean detectCutout(Context context, Window window, boolean isPortrait) {
        if (context == null || window == null) {
            return false;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }

        String brand = DeviceUtils.getBrand();
        switch (brand) {
            case "huawei":
                return CutoutUtils.hasHuaweiCutout(context, window, isPortrait);

            case "xiaomi":
                return CutoutUtils.hasXiaomiCutout(context, window, isPortrait);

            case "oppo":
                return CutoutUtils.hasOppoCutout(context);

            case "vivo":
                return CutoutUtils.hasVivoCutout(context);

            default:
                return false;
        }
    }

    /**
     * 清除刘海屏状态发生变化的监听
     */
    public static void clearCutoutListener(Activity activity) {
        // Installs a listener built around null rather than removing the insets listener.
        setCutoutListener(activity, null);
    }

    /**
     * 设置刘海屏状态发生变化的监听
     */
    public static void setCutoutListener(Activity activity, final CutoutChangeListener listener) {
        Window mWindow = activity.getWindow();
        View mDecorView = mWindow.getDecorView();
        View mViewContent = mDecorView.findViewById(android.R.id.content);
        // getRootView climbs to the top of the hierarchy that holds the content view, so the
        // insets listener sits on the window's root.
        View mViewRoot = mViewContent.getRootView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A view holds one OnApplyWindowInsetsListener, so this replaces any listener set
            // before; below API 28 nothing is installed and the change listener is never
            // registered.
            mViewRoot.setOnApplyWindowInsetsListener(new CutoutInsetsListener(listener));
        }
    }

    private static void logDebug(String message) {
        Log.d(logTag, message);
    }

}
