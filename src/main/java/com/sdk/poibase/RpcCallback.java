/*
 * Forwards thirtysevenishwmuyzt_2 success and failure calls unchanged to the abstract
 * handleSuccess and handleFailure that subclasses implement.
 */
package com.sdk.poibase;

import java.io.IOException;

public abstract class RpcCallback<T> implements com.didichuxing.foundation.rpc.thirtysevenifaytbeam.thirtysevenishwmuyzt_2<T> {

    @Override
    public void onSuccess(T t) {
        handleSuccess(t);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleFailure(IOException e);

    public abstract void handleSuccess(T t);
}
