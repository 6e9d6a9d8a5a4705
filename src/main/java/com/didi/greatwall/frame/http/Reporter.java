/*
 * report builds the service from ContextProviderService's app context, posts the params and writes
 * a debug line that names the params' cmd value.
 */
package com.didi.greatwall.frame.http;

import com.didi.greatwall.log.LogService;
import com.didi.sdk.business.api.ContextProviderService;
import com.didichuxing.foundation.rpc.thirtysevenifaytbeam;

import java.io.IOException;
import java.util.Map;

/**
 * Sends the flow's reports to the server; the reply is only logged.
 */
public final class Reporter {

    private static final LogService.Logger logger = LogService.Logger.getLogger("Reporter");

    private Reporter() {
    }

    /**
     * Returns at once and never retries; if the map has no cmd key, both log lines show null in
     * its place.
     */
    public static void report(Map params) {
        GreatWallHttp.service(ContextProviderService.getInstance().getAppContext()).report(params, new thirtysevenifaytbeam.thirtysevenishwmuyzt_2<BaseData>() {
            @Override
            public void onSuccess(BaseData value) {
                logger.debug("report " + params.get("cmd") + " onSuccess,value = " + value);
            }

            @Override
            public void onFailure(IOException e) {
                logger.debug("report " + params.get("cmd") + " onFailure,exception = " + e);
            }
        });
    }
}
