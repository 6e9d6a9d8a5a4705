/*
 * Host-implemented lookup of the ID strings for the main, recommendation and navigation pages.
 */
package com.didi.map.sdk.assistant.thirtyseveneclrp;

/**
 * 页面ID提供者
 */
public interface PageIdProvider {

    String getMainPage();

    String getRecPage();

    String getNaviPage();
}
