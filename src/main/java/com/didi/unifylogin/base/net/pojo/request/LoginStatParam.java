/*
 * Statistics payload. The constructor captures the app version, the app id from LoginContext and
 * an id from OmegaSDK. Callers then set a stat type and a data map, and each setter replaces its
 * field outright.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.text.TextUtils;

import com.didi.sdk.util.SystemUtil;
import com.didi.unifylogin.base.appcontext.LoginContext;
import com.didi.unifylogin.base.net.LoginEnvInfo;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LoginStatParam implements Serializable {

    protected String os = "android";

    protected String app_version;
    protected String oid;
    /**
     * Stays -1 when LoginContext has no env info at construction time.
     */
    protected int appid = -1;

    protected String stat_type;
    protected Map<String, Object> stat_data = new HashMap<>();


    public LoginStatParam() {
        app_version = SystemUtil.getVersionName();
        LoginEnvInfo loginEnvInfo = LoginContext.getLoginInfo();
        if (loginEnvInfo != null) {
            appid = loginEnvInfo.getAppId();
        }
        String omegaId = OmegaSDK.getOmegaId();
        // A null or empty id is normalized to "", so oid is never null after construction.
        if (TextUtils.isEmpty(omegaId)) {
            oid = "";
        } else {
            oid = omegaId;
        }
    }


    public void setStatType(String statType) {
        stat_type = statType;
    }

    /**
     * Replaces the default empty HashMap with the caller's map itself, not a copy, so passing null
     * leaves stat_data null.
     */
    public void setStatData(Map<String, Object> statData) {
        stat_data = statData;
    }
}
