/*
 * Receives ComponentLauncher's start-scene reply. Success is judged only by the reply's HTTP-level
 * code through GreatWallHttp.parseHttpCode; the reply's data and the launch bundle then go to
 * owner.handleStartScene. The business code inside the data is not checked here.
 */
package com.didi.greatwall.frame.appcontext;

import android.os.Bundle;

import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.frame.http.StartSceneResponseData;

import java.io.IOException;

/**
 * Handles the start-scene reply: a reply with HTTP code 200 hands its scene to the launcher; any other reply, or a
 * network failure, reports 4 to the listener.
 */
class StartSceneCallback implements com.didichuxing.foundation.rpc.thirtysevenifaytbeam.thirtysevenishwmuyzt_2<GreatWallResponse<StartSceneResponseData>> {

    final ComponentLauncher owner;

    final com.didi.greatwall.protocol.ComponentListener listener;

    final Bundle bundle;

    StartSceneCallback(ComponentLauncher owner, com.didi.greatwall.protocol.ComponentListener listener, Bundle bundle) {
        this.owner = owner;
        this.listener = listener;
        this.bundle = bundle;
    }

    @Override
    public void onSuccess(GreatWallResponse<StartSceneResponseData> response) {
        owner.logger.debug("start scene onSuccess,value = " + response);
        // RETRY codes (502 to 504) are handled like FAIL here, and no new request is sent.
        if (GreatWallHttp.parseHttpCode(response.getCode()) == GreatWallHttp.HttpAction.SUCCESS) {
            owner.handleStartScene(bundle, listener, response.getData());
        } else if (listener != null) {
            listener.onResult(4, null);
        }
    }

    @Override
    public void onFailure(IOException e) {
        owner.logger.debug("start scene onFailure,exception = " + e);
        if (listener != null) {
            listener.onResult(4, null);
        }
    }
}
