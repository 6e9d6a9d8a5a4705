/*
 * Host-implemented source of the current POI, a POI list, the destination POI and the current page
 * name.
 */
package com.didi.map.sdk.assistant.thirtyseveneclrp;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

/**
 * poi信息提供者
 */
public interface PoiInfoProvider {

    RpcPoiBaseInfo getCurrentPoi();

    List<RpcPoiBaseInfo> getPoiList();

    String getPageName();

    RpcPoiBaseInfo getDestPoi();
}
