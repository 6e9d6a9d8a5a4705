/*
 * Adapts the thirtysevenishwmuyzt_2 interface to a ResultListener by passing a guide-info success
 * or an IOException failure on to the listener.
 */
package com.sdk.poibase;

import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;

import java.io.IOException;

class GuideInfoCallback implements com.didichuxing.foundation.rpc.thirtysevenifaytbeam.thirtysevenishwmuyzt_2 {

    final PoiRequester owner;
    final ResultListener listener;

    GuideInfoCallback(PoiRequester owner, ResultListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the result is not a PoiGuideInfo.
        deliverGuideInfo((PoiGuideInfo) o);
    }

    public void deliverGuideInfo(PoiGuideInfo guideInfo) {
        // With a null listener, both outcomes are dropped without error.
        if (listener != null) {
            listener.onSuccess(guideInfo);
        }
    }

    @Override
    public void onFailure(IOException e) {
        if (listener != null) {
            listener.onFailure(e);
        }
    }
}
