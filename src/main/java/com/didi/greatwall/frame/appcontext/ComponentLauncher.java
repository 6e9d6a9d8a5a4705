/*
 * Starts a flow from an Activity. launch copies the caller's Bundle into request parameters and
 * sends a start-scene request through a GreatWallHttp.Service built by the RPC factory. The reply
 * goes to a StartSceneCallback built with this launcher. handleStartScene takes the start-scene
 * response data and either reports straight to the listener or hands the scene to a new
 * BrickManager.
 */
package com.didi.greatwall.frame.appcontext;

import android.app.Activity;
import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于命令式启动流程引擎
 */
public class ComponentLauncher {

    com.didi.greatwall.log.LogService.Logger logger = com.didi.greatwall.log.LogService.Logger.getLogger("ComponentManagerService");

    /**
     * 缓存请求参数
     */
    Map<String, Object> requestParams = new HashMap<>();

    int requestId;

    private Activity activity;

    public ComponentLauncher(Activity activity) {
        this.activity = activity;
        // SystemUtil is initialised with the application context, not the Activity, before any
        // request is made.
        SystemUtil.init(activity.getApplicationContext());
    }

    /**
     * 流程引擎的运行入口
     * @param bundle 上下文参数
     * @param listener 运行结果回调
     */
    public void launch(final Bundle bundle, final com.didi.greatwall.protocol.ComponentListener listener) {

        com.didichuxing.foundation.rpc.thirtysevenbzwdwxee factory = new com.didichuxing.foundation.rpc.thirtysevenbzwdwxee(activity);
        final GreatWallHttp.Service httpService = factory.thirtysevenishwmuyzt(GreatWallHttp.Service.class, GreatWallHttp.BASE_URL);

        // The request body is value alone. requestParams keeps the same entries plus cmd and a
        // JSON copy of the bundle, and since it is never cleared, keys from earlier launches stay
        // in it.
        final Map<String, Object> value = new HashMap<>();
        copyBundleToMap(bundle, value);
        requestParams.putAll(value);
        requestParams.put("cmd", "REQCOMP");
        requestParams.put("params", bundleToJson(bundle));

        httpService.requestStartScene(value, new StartSceneCallback(this, listener, bundle));
    }

    final void handleStartScene(Bundle bundle, com.didi.greatwall.protocol.ComponentListener listener, StartSceneResponseData startSceneResponseData) {
        // If the Activity is finishing, the reply is dropped and the listener is never called.
        boolean finishing = activity.isFinishing();
        logger.info("begin doBrick....... activity finish = " + finishing);
        if (finishing) {
            return;
        }

        int code = startSceneResponseData.getCode();
        // 100000 reports 0 with no data straight away. 100003 and 100001 both pass the scene to a
        // new BrickManager. Other codes report 4, as a failed start-scene reply does.
        if (code == 100000) {
            if (listener != null) {
                listener.onResult(0, null);
            }
        } else if (code == 100003) {
            BrickManager brickManager = new BrickManager();
            brickManager.start(activity, bundle, listener, startSceneResponseData);
        } else if (code == 100001) {
            BrickManager brickManager = new BrickManager();
            brickManager.start(activity, bundle, listener, startSceneResponseData);
        } else if (listener != null) {
            listener.onResult(4, null);
        }
    }

    static void copyBundleToMap(Bundle bundle, Map<String, Object> map) {
        // A null or empty input leaves the map unchanged, and values are copied as they are, so
        // Bundle entries keep their Java types.
        if (bundle == null || map == null || bundle.isEmpty()) {
            return;
        }

        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            map.put(key, bundle.get(key));
        }
    }

    static JSONObject bundleToJson(Bundle bundle) {
        JSONObject data = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // A value that JSONObject.put rejects, such as a non-finite Double, is logged and
                // skipped while the other keys are still copied. A null bundle gives an empty
                // object.
                try {
                    data.put(key, bundle.get(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

}
