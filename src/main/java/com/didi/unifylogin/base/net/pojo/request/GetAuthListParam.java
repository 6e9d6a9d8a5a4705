/*
 * Request parameters for fetching the third-party authorization list. Each setter stores one value
 * and returns this, so calls chain, e.g. new GetAuthListParam(ctx,
 * id).setAuthChannel(c).setIdToken(t). The SerializedName annotations make Gson write authChannel
 * and idToken under the keys auth_channel and id_token, while operator, method and ticket keep
 * their field names. Any field that is never set stays null.
 */
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 三方授权列表
 */
public class GetAuthListParam extends BaseParam implements Serializable {
    /**
     * 运营商
     */
    private String operator;
    private String method;
    /**
     * 三方渠道
     */
    @SerializedName("auth_channel")
    private String authChannel;
    private String ticket;
    @SerializedName("id_token")
    private String idToken;

    public GetAuthListParam(Context context, int appId) {
        super(context, appId);
    }

    public GetAuthListParam setIdToken(String param) {
        idToken = param;
        return this;
    }

    public GetAuthListParam setAuthChannel(String param) {
        authChannel = param;
        return this;
    }

    public GetAuthListParam setMethod(String param) {
        method = param;
        return this;
    }

    public GetAuthListParam setTicket(String param) {
        ticket = param;
        return this;
    }

    public GetAuthListParam setOperator(String param) {
        operator = param;
        return this;
    }

    public String getOperator() {
        return operator;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getAuthChannel() {
        return authChannel;
    }

    public String getMethod() {
        return method;
    }

    public String getTicket() {
        return ticket;
    }
}
