/*
 * Handles the server's answer after a component result is synced. A success code stores the
 * component's cached data in the manager's results and moves the task to its next step. Any other
 * outcome fails the task. On every path resultMap is then reported with the code recorded for it.
 */
package com.didi.greatwall.frame.appcontext;

import com.didi.greatwall.frame.http.BaseData;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class SyncToServerCallback implements com.didichuxing.foundation.rpc.thirtysevenifaytbeam.thirtysevenishwmuyzt_2 {

    final BrickManager.BrickTask owner;

    final Map resultMap;

    final JSONObject cacheData;

    SyncToServerCallback(BrickManager.BrickTask owner, Map resultMap, JSONObject cacheData) {
        this.owner = owner;
        this.resultMap = resultMap;
        this.cacheData = cacheData;
    }

    @Override
    public void onSuccess(Object o) {
        handleResponse((BaseData)o);
    }

    public void handleResponse(BaseData value) {
        owner.this$0.logger.debug("sync to server success,value = " + value);
        // The map given at construction is written in place, so the caller's map also receives the
        // code.
        this.resultMap.put("code", value.code);

        if (value.code == 100000) {
            if (this.cacheData != null) {
                // Null or key-less cache data is not stored, so that component's id is missing
                // from the object ComponentResultCallback sends on success.
                if (this.cacheData.keys().hasNext()) {
                    owner.this$0.results.put(this.owner.componentInfo.getComponentId(), this.cacheData);
                }
            }
            this.owner.runNext();
        } else {
            JSONObject jsonData = new JSONObject();
            try {
                jsonData.put("code", value.code);
                jsonData.put("msg", value.msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Business code 100003 fails the task with 1, and every other non-success code fails
            // it with 4; both carry the code and msg.
            if (value.code == 100003) {
                this.owner.onFail(1, jsonData);
            } else {
                this.owner.onFail(4, jsonData);
            }
        }

        com.didi.greatwall.frame.http.Reporter.report(this.resultMap);
    }

    @Override
    public void onFailure(IOException e) {
        // A network failure records -1 as the code. The message names the component id and the
        // exception text, with nothing after the brackets when e is null.
        this.resultMap.put("code", -1);
        this.owner.this$0.logger.debug("sync to server fail,exception = " + e);
        JSONObject data = new JSONObject();
        try {
            data.put("msg", "[init component: " + this.owner.componentInfo.getComponentId() + "]  " + (e == null ? "" : e.getMessage()));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        this.owner.onFail(4, data);
        com.didi.greatwall.frame.http.Reporter.report(this.resultMap);
    }
}
