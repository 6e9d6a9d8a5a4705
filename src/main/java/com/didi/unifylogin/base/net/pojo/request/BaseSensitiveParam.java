/*
 * Request parameters that add a device fingerprint and location to BaseParam. The constructor runs
 * the base setup first, then fills ddfp from DeviceInfo and lat, lng and city_id from the current
 * LoginContext env info.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import com.didi.unifylogin.base.appcontext.LoginContext;
import com.didi.unifylogin.base.device.DeviceInfo;
import com.didi.unifylogin.base.net.LoginEnvInfo;

import java.io.Serializable;

public class BaseSensitiveParam extends BaseParam implements Serializable {
    protected String ddfp;

    protected double lat;
    protected double lng;

    protected int city_id;

    public BaseSensitiveParam(Context context, int appid) {
        super(context, appid);
        initLocationParams(context);
    }

    /**
     * When LoginContext has no env info, lat and lng stay 0.0 and city_id stays 0, the Java field
     * defaults; the context argument is not read here.
     */
    private void initLocationParams(Context context) {
        ddfp = DeviceInfo.getFingerprint();
        LoginEnvInfo loginEnvInfo = LoginContext.getLoginInfo();
        if (loginEnvInfo != null) {
            lat = loginEnvInfo.getLat();
            lng = loginEnvInfo.getLng();
            city_id = loginEnvInfo.getCityId();
        }
    }

}
