package com.didi.unifylogin.utils;

/**
 * 登录页面的状态
 */
public enum LoginState {
    /** 本机号码一键登录 */
    STATE_ONE_KEY,
    /** 输入手机号 */
    STATE_INPUT_PHONE,
    /** 三方登录后绑定手机号 */
    STATE_BIND_THIRD_PHONE,
    /** 三方登录后一键绑定本机号码 */
    STATE_THIRD_ONE_KEY_BIND
}
