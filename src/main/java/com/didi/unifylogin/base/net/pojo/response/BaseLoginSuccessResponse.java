/*
 * Serializable success result whose public, non-final cell field is set from the constructor.
 */
package com.didi.unifylogin.base.net.pojo.response;

import java.io.Serializable;

/**
 * 登录成功的结果：登录所用的手机号
 */
public class BaseLoginSuccessResponse implements Serializable {
    public String cell;

    public BaseLoginSuccessResponse(String cell) {
        this.cell = cell;
    }
}
