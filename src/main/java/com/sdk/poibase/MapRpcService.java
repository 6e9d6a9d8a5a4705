/*
 * Declares the guide-info RPC as a service interface whose request routing, interceptor and
 * transport come only from its annotations.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.sdk.poibase.model.guideinfo.PoiGuideInfo;

import java.util.Map;

/**
 * The map service. Its annotations attach "/mapapi", UrlRpcInterceptorV2 and RootCATransporter
 * to the service.
 */
@com.didichuxing.foundation.rpc.annotation.thirtysevencbxnm(thirtysevenishwmuyzt = "/mapapi")
@com.didichuxing.foundation.rpc.annotation.thirtysevenfbntl(thirtysevenishwmuyzt = UrlRpcInterceptorV2.class)
@com.didichuxing.foundation.rpc.annotation.thirtysevenifaytbeam(thirtysevenbpltqqr = RootCATransporter.class)
public interface MapRpcService extends com.didichuxing.foundation.rpc.thirtysevenifaytbeam {

    /**
     * The method returns void, so the PoiGuideInfo result reaches the caller only through the
     * callback; GuideInfoCallback and RpcCallback implement this callback type.
     */
    @com.didichuxing.foundation.rpc.annotation.thirtysevencbxnm(thirtysevenishwmuyzt = "/poi/guideinfo")
    void getGuideInfo(Map<String, Object> params, thirtysevenishwmuyzt_2<PoiGuideInfo> callback);
}
