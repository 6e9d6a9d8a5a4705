/*
 * Page and report-screen identifier strings held as compile-time constants, so they can also serve
 * as switch case labels; noPage uses the value "none", not an empty string.
 */
package com.didi.map.sdk.assistant.thirtyseveneclrp;

public class PageConstants {
	public static final String selfDrivingReport = "self_driving_report";
	// 推荐页
	public static final String recPage = "rec_page";

	public static final String selfNavigationReport = "self_navigation_report";
	// 主页
	public static final String mainPage = "main_page";
	public static final String selfNavigationQuicksettings = "self_navigation_quicksettings";
	// 导航页
	public static final String naviPage = "navi_page";
	// 无页面
	public static final String noPage = "none";

	// SUG搜索页
	public static final String sugPage = "sug_page";
}
