/*
 * Holds a callback id and an argument array, which it turns into a JSONArray for sending or into
 * text for logging.
 */
package com.didi.onehybrid.thirtysevenbpltqqr;

import org.json.JSONArray;

public class CallbackResponse {
    private Object[] data;
    private String callbackId;

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public void setData(Object[] data) {
        this.data = data;
    }

    public String getCallbackId() {
        return this.callbackId;
    }

    public JSONArray getDataArray() {
        JSONArray result = new JSONArray();
        // A null array gives an empty JSONArray, so toString ends in "Data:[]".
        if (this.data != null) {
            for (Object datum : this.data) {
                result.put(datum);
            }
        }
        return result;
    }

    @Override
    public String toString() {
        return "CallbackId:" + this.callbackId + "; Data:" + getDataArray().toString();
    }
}
