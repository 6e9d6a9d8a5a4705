/*
 * getValue yields the int each scene was built with: 1 for SCENE_LOGIN, 2 for the bind scene.
 */
package com.didi.unifylogin.base.net;

/**
 * 登录场景
 */
public enum LoginScene {
    SCENE_LOGIN(1),
    /**
     * 三方登录后一键绑定手机号
     */
    SCENE_THIRD_ONE_BIND_LOGIN(2);

    private final int value;

    LoginScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
