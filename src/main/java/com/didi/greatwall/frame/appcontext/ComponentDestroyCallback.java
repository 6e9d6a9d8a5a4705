/*
 * Callback used when a component task finishes: on success or failure it calls the component's
 * onDestroy and then passes the outcome, with the task's componentKey, to the manager reached
 * through this$0.
 */
package com.didi.greatwall.frame.appcontext;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class ComponentDestroyCallback implements ComponentManager.Callback {

    final JSONObject payload;
    final ComponentManager.ComponentTask owner;

    ComponentDestroyCallback(ComponentManager.ComponentTask owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onSuccess(ComponentInitResponse response) {
        // Only the success path clears the current component before destroying it.
        this.owner.this$0.clearCurrent();
        this.owner.this$0.logger.debug(this.owner.component + " component destroy");
        this.owner.component.onDestroy();
        // The success report carries the payload given at construction, not the response argument.
        this.owner.this$0.onComponentSuccess(this.owner.componentKey, this.payload);
    }

    @Override
    public void onFail(int code, JSONObject data) {
        this.owner.this$0.logger.debug(this.owner.component + " component destroy");
        this.owner.component.onDestroy();
        this.owner.this$0.onComponentFail(this.owner.componentKey, code, data);
    }
}
