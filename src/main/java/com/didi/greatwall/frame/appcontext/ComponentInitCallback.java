/*
 * Handles the reply to a component init request. It builds a per-component Bundle from the
 * response and nests it in a copy of the task's bundle. An optional interceptor may then replace
 * that bundle. After that it calls the component's onCreate and only then passes the response to
 * the wrapped callback. A failure skips onCreate and goes straight to the wrapped callback.
 */
package com.didi.greatwall.frame.appcontext;

import android.os.Bundle;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

class ComponentInitCallback implements ComponentManager.Callback {

    final String compId;

    final ComponentManager.Callback callback;

    final ComponentManager.ComponentTask owner;

    final com.didi.greatwall.protocol.Component component;

    /**
     * Created once per instance and filled during onSuccess, so a second onSuccess on the same
     * instance would add to the same Bundle.
     */
    Bundle compBundle;

    ComponentInitCallback(ComponentManager.ComponentTask owner, String compId,
            com.didi.greatwall.protocol.Component component,
            ComponentManager.Callback callback) {
        this.owner = owner;
        this.compId = compId;
        this.component = component;
        this.callback = callback;
        compBundle = new Bundle();
    }

    @Override
    public void onSuccess(ComponentInitResponse response) {
        this.owner.this$0.logger.debug(
                this.compId + " onHeadCreate,onSuccess response = " + response);
        Map<String, Object> busiMsg = response.busiMsg;
        // Both busiMsg and compParams must be non-null, since isEmpty is called on them directly.
        // Only the keys logo, title, cont and button are copied from busiMsg, and only when their
        // values are ArrayList; other keys and value types are ignored.
        if (!busiMsg.isEmpty()) {
            Object objLogo = busiMsg.get("logo");
            if (objLogo != null && objLogo instanceof ArrayList) {
                ArrayList<String> logos = (ArrayList<String>) objLogo;
                compBundle.putStringArrayList("logo", logos);
            }
            Object objTitle = busiMsg.get("title");
            if (objTitle != null && objTitle instanceof ArrayList) {
                ArrayList<String> titles = (ArrayList<String>) objTitle;
                compBundle.putStringArrayList("title", titles);
            }
            Object objCont = busiMsg.get("cont");
            if (objCont != null && objCont instanceof ArrayList) {
                ArrayList<String> conts = (ArrayList<String>) objCont;
                compBundle.putStringArrayList("cont", conts);
            }
            Object objButton = busiMsg.get("button");
            if (objButton != null && objButton instanceof ArrayList) {
                ArrayList<String> buttons = (ArrayList<String>) objButton;
                compBundle.putStringArrayList("button", buttons);
            }
        }

        Map<String, Object> compParams = response.compParams;
        // Each compParams entry goes through BundleUtil.putValue, so a compParams key named logo,
        // title, cont or button overwrites the list copied above.
        if (!compParams.isEmpty()) {
            Set<Map.Entry<String, Object>> entrySet = compParams.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                String key = entry.getKey();
                Object value = entry.getValue();
                BundleUtil.putValue(this.compBundle, key, value);
            }
        }

        // The task's bundle is copied, not changed, and the component bundle is nested under "key"
        // plus compId; for example, compId "face" gives the key "keyface".
        Bundle bundle = new Bundle(owner.bundle);
        bundle.putBundle("key" + this.compId, compBundle);
        // The interceptor is looked up by compId through the ServiceLoader. When one exists, the
        // Bundle it returns replaces the whole params bundle.
        com.didi.greatwall.frame.component.ComponentHooks.ParamsInterceptor interceptor =
                com.didichuxing.foundation.spi.ServiceLoader.load(com.didi.greatwall.frame.component.ComponentHooks.ParamsInterceptor.class,
                        this.compId).get();
        if (interceptor != null) {
            bundle = interceptor.intercept(bundle);
        }

        this.owner.this$0.logger.debug("onCreate params = " + bundle);
        this.component.onCreate(this.owner.context, bundle, this.owner);

        // The wrapped callback sees success only after onCreate returns.
        this.callback.onSuccess(response);
    }

    @Override
    public void onFail(int code, JSONObject content) {
        this.owner.this$0.logger.debug(
                this.compId + " onHeadCreate,onFail code = " + code + ",data = " + content);
        this.callback.onFail(code, content);
    }
}
