/*
 * Immutable value holder: appid, latitude, longitude and city id are final and set once by the
 * constructor, with a getter for each and no range checks.
 */
package com.didi.unifylogin.base.net;

/**
 * 登录环境信息：appid、经纬度和城市
 */
public class LoginEnvInfo {
    private final int appId;
    private final double lat;
    private final double lng;
    private final int cityId;

    public LoginEnvInfo(int appId, double lat, double lng, int cityId) {
        this.appId = appId;
        this.lat = lat;
        this.lng = lng;
        this.cityId = cityId;
    }

    public int getAppId() {
        return appId;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getCityId() {
        return cityId;
    }
}
