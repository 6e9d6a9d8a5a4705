/*
 * checkUpgrade tries request up to UpgradeConfig.maxRetries + 1 times and posts a no-upgrade tip
 * only when a response says no update is needed and silent is false. request builds the query from
 * UpgradeConfig providers, adds any headers and accepts the body only when errno is 0. It blocks
 * the calling thread, which must not be Android's main thread.
 */
package com.didichuxing.upgrade.thirtysevenfbntl;

import android.content.Context;
import android.util.Log;

import com.didi.sdk.tools.utils.ThreadUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 向升级服务查询是否有新版本，参数来自 {@link UpgradeConfig} 的各个 provider；无新版本且非静默时提示"无需升级"
 */
public class UpgradeChecker {

    private static final String TAG = "UpgradeChecker";

    public void checkUpgrade(Context context, boolean silent) {
        JSONObject result = null;
        // 失败时最多重试 UpgradeConfig.maxRetries 次
        for (int i = 0; i <= UpgradeConfig.maxRetries && result == null; i++) {
            try {
                // A thrown exception leaves result null and the loop tries again; with maxRetries
                // 2 and every attempt failing, i runs 0, 1 and 2, giving three attempts.
                result = request();
            } catch (Exception e) {
                Log.w(TAG, "checkUpgrade failed", e);
            }
        }
        // When every attempt has failed, nothing is shown, even if silent is false.
        if (result == null) {
            return;
        }
        // A missing needUpdate reads as false; when an update is needed, nothing happens here.
        if (!result.optBoolean("needUpdate") && !silent) {
            ThreadUtils.post(new NoUpgradeTipTask(new UpgradeHost(context)));
        }
    }

    private JSONObject request() throws Exception {
        // Only versionCode is appended unencoded; the rest is URL-encoded, so a space becomes +.
        String url = UpgradeConfig.urlProvider.getUpgradeUrl()
                + "?versionCode=" + UpgradeConfig.versionCodeProvider.getVersionCode()
                + "&versionName=" + URLEncoder.encode(UpgradeConfig.appVersion, "UTF-8")
                + "&appId=" + URLEncoder.encode(UpgradeConfig.appIdProvider.getAppId(), "UTF-8")
                + "&channel=" + URLEncoder.encode(UpgradeConfig.channelProvider.getChannel(), "UTF-8");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (UpgradeConfig.headers != null) {
            for (Map.Entry<String, String> header : UpgradeConfig.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // getInputStream throws for HTTP error statuses, which counts as a failed attempt.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            // A missing errno reads as -1 and fails the attempt like any nonzero value.
            if (json.optInt("errno", -1) != 0) {
                throw new IllegalStateException("errno " + json.optInt("errno", -1) + ": " + json.optString("errmsg"));
            }
            return json;
        } finally {
            connection.disconnect();
        }
    }
}
