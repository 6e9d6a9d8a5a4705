package com.sdk.poibase.model;

/**
 * poi基础信息
 */
public class RpcPoiBaseInfo {
}
