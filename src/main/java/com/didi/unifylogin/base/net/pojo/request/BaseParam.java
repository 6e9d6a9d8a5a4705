/*
 * Serializable base of login request params; subclasses reach the appid through the protected
 * field.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import java.io.Serializable;

/**
 * 登录请求的公共参数
 */
public class BaseParam implements Serializable {
    protected int appid;

    public BaseParam(Context context, int appid) {
        this.appid = appid;
    }
}
