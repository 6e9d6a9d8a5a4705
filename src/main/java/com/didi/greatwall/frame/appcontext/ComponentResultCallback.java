/*
 * Listener for the end of a brick run. It reports a CITGRP event with the outcome, then passes
 * either all collected component results or the failure data to the task's listener, and finally
 * releases the manager.
 */
package com.didi.greatwall.frame.appcontext;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

class ComponentResultCallback implements com.didi.greatwall.protocol.ComponentListener {

    final BrickManager.BrickTask owner;

    ComponentResultCallback(BrickManager.BrickTask owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int code, JSONObject data) {
        // The report starts from a copy of reportParams, so the shared map is left unchanged. Its
        // code is the code field of data, or null when data is null.
        Map report = new HashMap(this.owner.this$0.reportParams);
        report.put("cmd", "CITGRP");
        report.put("code", data == null ? null : data.opt("code"));
        report.put("compId", this.owner.this$0.compId);
        com.didi.greatwall.frame.http.Reporter.report(report);
        // On success the listener receives one JSON object whose keys are the ids stored in
        // results, each mapped to that component's saved data.
        if (code == 0) {
            try {
                JSONObject params = new JSONObject();
                Set<String> keys = this.owner.this$0.results.keySet();
                Iterator<String> iterator = keys.iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject value = this.owner.this$0.results.get(key);
                    params.put(key, value);
                }
                this.owner.listener.onResult(0, params);
            } catch (JSONException e) {
                e.printStackTrace();
                this.owner.listener.onResult(4, ResultBuilder.buildJsonErrorResult(this.owner.this$0.scene));
            }
        } else {
            this.owner.listener.onResult(code, data == null ? ResultBuilder.buildFailResult(this.owner.this$0.scene) : data);
        }
        // release runs after the listener on every path, including the JSON error path.
        this.owner.this$0.release();
    }
}
