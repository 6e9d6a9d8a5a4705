/*
 * Runs one component for each start call made by the scene flow. start records the listener, makes
 * a new ComponentTask the current one and sends its init request with a ComponentInitCallback that
 * wraps an inner Callback. An init failure goes to onComponentFail, which, like
 * onComponentSuccess, logs and passes the code and data to the stored listener. Both the listener
 * and current are shared by all tasks and overwritten by each start.
 */
package com.didi.greatwall.frame.appcontext;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.protocol.Component;
import com.didi.greatwall.protocol.ComponentListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runs one component at a time: its init request, onCreate with the bundle built from the reply, and, once the
 * component tells its result, its destroy. The result goes to the listener given to start.
 */
class ComponentManager {

    final com.didi.greatwall.log.LogService.Logger logger = com.didi.greatwall.log.LogService.Logger.getLogger("ComponentManager");

    ComponentTask current;

    private ComponentListener listener;

    void start(Context context, Bundle bundle, String compId, Component component, Map<String, Object> params,
            ComponentListener listener) {
        // onComponentSuccess and onComponentFail report to whichever listener was set by the
        // latest start.
        this.listener = listener;
        final ComponentTask task = new ComponentTask(this, context, bundle, compId, component);
        current = task;
        // ComponentInitCallback gets the task, the component id, the component and this Callback;
        // the Callback only logs success and turns a failure into onComponentFail under the task's
        // component id.
        task.requestInit(context, params, new ComponentInitCallback(task, compId, component, new Callback() {
            @Override
            public void onSuccess(ComponentInitResponse response) {
                logger.debug(task.componentKey + " component created");
            }

            @Override
            public void onFail(int code, JSONObject data) {
                onComponentFail(task.componentKey, code, data);
            }
        }));
    }

    /**
     * BrickManager.release calls this; afterwards no task is current until the next start.
     */
    void clearCurrent() {
        current = null;
    }

    void onComponentSuccess(String componentKey, JSONObject payload) {
        logger.debug(componentKey + " component success, data = " + payload);
        // Code 0 is success for the listener; in BrickManager that makes BrickTask sync the result
        // to the server before the next component runs.
        listener.onResult(0, payload);
    }

    void onComponentFail(String componentKey, int code, JSONObject data) {
        logger.debug(componentKey + " component fail, code = " + code + ", data = " + data);
        listener.onResult(code, data);
    }

    /**
     * How ComponentInitCallback reports the outcome of a component's init request.
     */
    interface Callback {

        void onSuccess(ComponentInitResponse response);

        void onFail(int code, JSONObject data);
    }

    /**
     * One component's run; the component reports its result here.
     */
    static final class ComponentTask implements ComponentListener {

        final ComponentManager this$0;

        final Context context;

        final Bundle bundle;

        final Component component;

        final String componentKey;

        int retryCount;

        ComponentTask(ComponentManager manager, Context context, Bundle bundle, String componentKey, Component component) {
            this.this$0 = manager;
            this.context = context;
            this.bundle = bundle;
            this.componentKey = componentKey;
            this.component = component;
        }

        /**
         * The same params map and the caller's callback are both handed to
         * ComponentInitRequestCallback along with the context.
         */
        void requestInit(Context context, Map params, Callback callback) {
            GreatWallHttp.service(context).requestInit(params, new ComponentInitRequestCallback(this, callback, context, params));
        }

        /**
         * The component's own result: code 0 takes the destroy callback's success path with null,
         * any other code its fail path with the code and data; the data is also given to the
         * ComponentDestroyCallback constructor.
         */
        @Override
        public void onResult(int code, JSONObject data) {
            ComponentDestroyCallback destroy = new ComponentDestroyCallback(this, data);
            if (code == 0) {
                destroy.onSuccess(null);
            } else {
                destroy.onFail(code, data);
            }
        }
    }
}
