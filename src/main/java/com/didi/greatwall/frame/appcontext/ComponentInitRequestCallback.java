/*
 * Turns the raw network result of a component init request into Callback calls. The HTTP status
 * and then the business code are each parsed into an action. SUCCESS passes the response data on,
 * and RETRY calls requestInit again on the owning task up to a limit. Every other outcome,
 * including exceptions and IO failures, ends in onFail with code 4 and null data.
 */
package com.didi.greatwall.frame.appcontext;

import android.content.Context;

import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;
import java.util.Map;

class ComponentInitRequestCallback implements com.didichuxing.foundation.rpc.thirtysevenifaytbeam.thirtysevenishwmuyzt_2 {

    final ComponentManager.ComponentTask owner;

    final ComponentManager.Callback callback;

    final Context context;

    final Map params;

    ComponentInitRequestCallback(ComponentManager.ComponentTask owner,
            ComponentManager.Callback callback, Context context,
            Map params) {
        this.owner = owner;
        this.callback = callback;
        this.context = context;
        this.params = params;
    }

    @Override
    public void onSuccess(Object o) {
        // The unchecked cast expects a GreatWallResponse; any other type throws ClassCastException
        // here, outside the try below.
        onInitResponse((GreatWallResponse<ComponentInitResponse>) o);
    }

    public void onInitResponse(GreatWallResponse<ComponentInitResponse> response) {
        this.owner.this$0.logger.debug("init component data onSuccess,value = " + response);
        try {
            GreatWallHttp.HttpAction action = GreatWallHttp.parseHttpCode(response.getCode());
            if (action == GreatWallHttp.HttpAction.SUCCESS) {
                ComponentInitResponse object = response.getData();
                action = GreatWallHttp.parseBizCode(object.code);
                if (action == GreatWallHttp.HttpAction.SUCCESS) {
                    this.callback.onSuccess(object);
                } else if (action == GreatWallHttp.HttpAction.RETRY) {
                    // retryCount lives on the owner task and is shared by the HTTP-level and
                    // business-level retry branches. The post-increment allows two retries in
                    // total: counts 0 and 1 retry, and count 2 fails.
                    if (this.owner.retryCount ++ < 2) {
                        this.owner.requestInit(this.context, this.params, this.callback);
                    } else {
                        if (this.callback != null) {
                            this.callback.onFail(4, null);
                        }
                    }
                } else {
                    if (this.callback != null) {
                        this.callback.onFail(4, null);
                    }
                }
            } else if (action == GreatWallHttp.HttpAction.RETRY) {
                if (this.owner.retryCount ++ < 2) {
                    this.owner.requestInit(this.context, this.params, this.callback);
                } else {
                    if (this.callback != null) {
                        this.callback.onFail(4, null);
                    }
                }
            } else {
                if (this.callback != null) {
                    this.callback.onFail(4, null);
                }
            }
        } catch (Exception e) {
            // Any exception ends here as a code-4 failure. That includes a null response data and
            // an exception thrown from callback.onSuccess, so a callback can see onSuccess
            // followed by onFail.
            this.callback.onFail(4, null);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(IOException e) {
        this.owner.this$0.logger.debug("init component data onFailure,exception = " + e);
        if (this.callback != null) {
            this.callback.onFail(4, null);
        }
    }
}
