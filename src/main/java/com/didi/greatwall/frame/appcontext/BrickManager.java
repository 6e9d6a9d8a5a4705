package com.didi.greatwall.frame.appcontext;

import android.app.Activity;
import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ComponentListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * Runs a started scene's components in order, each looked up by its component id through the service loader. A
 * component's success is synced to the server before the next one runs; the flow's result goes to the listener
 * through ComponentResultCallback.
 */
public class BrickManager {

    final com.didi.greatwall.log.LogService.Logger logger = com.didi.greatwall.log.LogService.Logger.getLogger("BrickManager");

    /**
     * The launch bundle's entries and the scene's name, sent with each request and report.
     */
    final Map<String, Object> reportParams = new HashMap<>();

    /**
     * Each component's non-empty result data, by component id.
     */
    final Map<String, JSONObject> results = new HashMap<>();

    final ComponentManager componentManager = new ComponentManager();

    StartSceneResponseData scene;

    /**
     * The id of the component that runs or ran last.
     */
    String compId;

    public void start(Activity activity, Bundle bundle, ComponentListener listener, StartSceneResponseData scene) {
        this.scene = scene;
        ComponentLauncher.copyBundleToMap(bundle, reportParams);
        reportParams.put("scene", scene.getScene());
        new BrickTask(this, activity, bundle, listener, scene.getComponents().iterator()).runNext();
    }

    void release() {
        results.clear();
        componentManager.clearCurrent();
    }

    static final class BrickTask implements ComponentListener {

        final BrickManager this$0;

        final Activity activity;

        final Bundle bundle;

        final ComponentListener listener;

        final Iterator<StartSceneResponseData.ComponentInfo> components;

        final ComponentResultCallback resultCallback = new ComponentResultCallback(this);

        StartSceneResponseData.ComponentInfo componentInfo;

        BrickTask(BrickManager manager, Activity activity, Bundle bundle, ComponentListener listener,
                Iterator<StartSceneResponseData.ComponentInfo> components) {
            this.this$0 = manager;
            this.activity = activity;
            this.bundle = bundle;
            this.listener = listener;
            this.components = components;
        }

        void runNext() {
            if (!components.hasNext()) {
                resultCallback.onResult(0, null);
                return;
            }
            componentInfo = components.next();
            String compId = componentInfo.getComponentId();
            this$0.compId = compId;
            Component component = com.didichuxing.foundation.spi.ServiceLoader.load(Component.class, compId).get();
            if (component == null) {
                this$0.logger.info("no component registered for " + compId);
                onFail(4, null);
                return;
            }
            Map<String, Object> params = new HashMap<>(this$0.reportParams);
            params.put("compId", compId);
            this$0.componentManager.start(activity, bundle, compId, component, params, this);
        }

        /**
         * The current component's result: a success is synced to the server, anything else ends the flow.
         */
        @Override
        public void onResult(int code, JSONObject data) {
            if (code != 0) {
                onFail(code, data);
                return;
            }
            Map<String, Object> resultMap = new HashMap<>(this$0.reportParams);
            resultMap.put("cmd", "SYNCRES");
            resultMap.put("compId", componentInfo.getComponentId());
            Map<String, Object> params = new HashMap<>(resultMap);
            params.put("data", data == null ? null : data.toString());
            GreatWallHttp.service(activity).syncToServer(params, new SyncToServerCallback(this, resultMap, data));
        }

        void onFail(int code, JSONObject data) {
            resultCallback.onResult(code, data);
        }
    }
}
