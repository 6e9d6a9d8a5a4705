/*
 * Mutable state shared by login pages: the scene, SCENE_LOGIN unless set, and a one-key-bind flag
 * that starts false and has only a setter.
 */
package com.didi.unifylogin.base.model;

import com.didi.unifylogin.base.net.LoginScene;

/**
 * 登录页面之间传递的数据：登录场景和是否一键绑定
 */
public class FragmentMessenger {
    private LoginScene scene = LoginScene.SCENE_LOGIN;
    private boolean oneKeyBind;

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public void setOneKeyBind(boolean oneKeyBind) {
        this.oneKeyBind = oneKeyBind;
    }
}
