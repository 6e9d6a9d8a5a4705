/*
 * Android helpers for the feedback UI: the OS API level, two-decimal and byte-size formatting,
 * short toasts through the application context, and a check that a WebView page's host is on a
 * domain whitelist. validateWebView passes the WebView's original URL to isTrustedHost.
 * isTrustedHost rebuilds the whitelist through loadWhitelist on every call and compares the URL's
 * host against each entry as a domain suffix.
 */
package com.didichuxing.afanty.appcontext.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class WebUtils {
    /**
     * Filled only by loadWhitelist, which replaces it with a new list on each isTrustedHost call;
     * nothing else reads it.
     */
    private static List<String> domainWhitelist;

    /**
     * 获取 sdk 版本号.
     *
     * @return sdk 版本号
     */
    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 保留两位小数
     */
    public static String formatDecimal(double value) {
        // Building from the double's string form rounds the decimal the user sees: 1.005 becomes
        // "1.005" and then "1.01", while new BigDecimal(1.005) would hold 1.00499... and round to
        // "1.00".
        BigDecimal decimal = new BigDecimal("" + value);
        decimal = decimal.setScale(2, BigDecimal.ROUND_HALF_UP);//取2位小数
        // toPlainString keeps large values free of exponent notation, so 1.0E10 prints as
        // "10000000000.00".
        return decimal.toPlainString();
    }

    /**
     * Uses the largest 1024-based unit that gives a value of at least 1: 500 gives "500B", 1536
     * gives 1.5 KB, which prints as "1.50KB", and 3221225472 gives "3.00GB". 1024*1024*1024 still
     * fits in an int.
     */
    public static String formatSize(long bytes) {
        double kbSize = bytes * 1.0 / 1024;
        if (kbSize < 1) {
            return bytes + "B";
        }
        double mbSize = bytes * 1.0 / (1024 * 1024);
        if (mbSize < 1) {
            return formatDecimal(kbSize) + "KB";
        }
        double gbSize = bytes * 1.0 / (1024 * 1024 * 1024);
        if (gbSize < 1) {
            return formatDecimal(mbSize) + "MB";
        }
        return formatDecimal(gbSize) + "GB";
    }

    /**
     * 弹出Toast窗口.
     *
     * @param msg 提示信息
     */
    public static void showToast(String msg) {
        Context context = SwarmUtil.getApplication();
        // Toast.show needs a thread with a Looper, normally the main thread, and a usable
        // application context from SwarmUtil.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 验证url白名单
     *
     * @param webView 需要验证的WebView
     * @return 原始URL的主机是否在白名单内
     */
    public static boolean validateWebView(WebView webView) {
        // A null WebView, or a page whose original URL fails the host check, gives false.
        if (webView != null) {
            String url = webView.getOriginalUrl();
            LogUtils.logInfo("validateUrl:" + url);
            if (isTrustedHost(url)) {
                LogUtils.logInfo("validateUrl:true");
                return true;
            }
        }
        LogUtils.logInfo("validateUrl:false");
        return false;
    }

    /**
     * 加载特定的白名单
     *
     * @return 白名单
     */
    private static List<String> loadWhitelist() {
        // Each entry is a domain suffix; isTrustedHost accepts the entry itself and any of its
        // subdomains.
        domainWhitelist = new ArrayList<String>();
        domainWhitelist.add("autoforum.example");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("shared.bikeshare.example");
        domainWhitelist.add("shortlink.example");
        domainWhitelist.add("foodservice.example");
        domainWhitelist.add("ridehail.example");
        domainWhitelist.add("carpool.example");
        domainWhitelist.add("mobility-group.example");
        domainWhitelist.add("mobility-intl.example");
        domainWhitelist.add("openapi-portal.example");
        domainWhitelist.add("paymentsvc.example");
        domainWhitelist.add("autoservice.example");
        domainWhitelist.add("commerce-portal.example");
        domainWhitelist.add("staticassets.example");
        domainWhitelist.add("taxiservice.example");
        domainWhitelist.add("pubstatic.cabservice.example");
        domainWhitelist.add("tollservice.example");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("hybrid-sc.techgroup.example");
        domainWhitelist.add("quickcab.example");
        domainWhitelist.add("partner.bikeshare.example");
        domainWhitelist.add("partner.bikeshare.example");
        domainWhitelist.add("qa-shared.bikeshare.example");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("research-lab.example");
        domainWhitelist.add("s.ridehail.example");
        domainWhitelist.add("trial.techgroup.example");
        domainWhitelist.add("cabservice.example");
        domainWhitelist.add("walletservice.example");
        domainWhitelist.add("carowner.example");
        domainWhitelist.add("techgroup.example");
        domainWhitelist.add("internal-portal.example");
        domainWhitelist.add("shuttlebus.example");
        domainWhitelist.add("insurance-partner.example");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    /**
     * 验证当前Host是否可信
     *
     * @param viewUrl 页面的URL
     * @return true：可信主机，false：不可信主机。
     */
    public static boolean isTrustedHost(String viewUrl) {
        // Although the URI is parsed inside the loop, parsing does not depend on the entry, so the
        // same host is checked against every entry. A null or malformed URL throws on the first
        // pass and returns false.
        List<String> whiteList = loadWhitelist();
        for (String str : whiteList) {
            try {
                URI uri = new URI(viewUrl);
                if (null == uri.getScheme()) {
                    viewUrl = "http://" + viewUrl;
                    uri = new URI(viewUrl);
                }
                String host = uri.getHost();
                // An empty host rejects the whole URL at once instead of moving on to the next
                // entry.
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                String urlPartOfUrlStr = str.toLowerCase();
                String hostStrLowerCase = host.toLowerCase();
                // The dot prefix enforces a label boundary: "a.ridehail.example" matches
                // "ridehail.example" but "xridehail.example" does not. Both sides are lowercased,
                // so the match ignores case.
                if (hostStrLowerCase.endsWith("." + urlPartOfUrlStr) || hostStrLowerCase.equals(urlPartOfUrlStr)) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }
}
