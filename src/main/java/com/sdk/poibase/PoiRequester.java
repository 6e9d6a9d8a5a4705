/*
 * Builds the RPC service once per requester through thirtysevenbzwdwxee for the fixed base URL. It
 * then wraps the service in a dynamic proxy, so every call on service passes through
 * RpcInvocationHandler, which holds the target.
 */
package com.sdk.poibase;

import android.content.Context;

import com.didichuxing.foundation.rpc.thirtysevenbzwdwxee;
import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes the POI requests of the map service. Answers and failures reach the listeners on the main
 * thread.
 */
public class PoiRequester {
    static final String BASE_URL = "http://api.map.local";

    private final MapRpcService service;

    public PoiRequester(Context context) {
        MapRpcService target = new thirtysevenbzwdwxee(context).thirtysevenishwmuyzt(MapRpcService.class, BASE_URL);
        service = (MapRpcService) Proxy.newProxyInstance(MapRpcService.class.getClassLoader(),
                new Class<?>[]{MapRpcService.class}, new RpcInvocationHandler(target));
    }

    public void getPoiGuideInfo(String poiId, ResultListener<PoiGuideInfo> listener) {
        Map<String, Object> params = new HashMap<>();
        // A null poiId goes into the map as null, since HashMap accepts null values.
        params.put("poi_id", poiId);
        service.getGuideInfo(params, new GuideInfoCallback(this, listener));
    }
}
