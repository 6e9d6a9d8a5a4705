package com.didi.unifylogin.base.thirtyseveneclrp;

import android.content.DialogInterface;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

/**
 * Callbacks a login screen implements: state changes, scene, success, finishing, loading, back
 * press, errors and dialogs.
 */
public interface LoginView {
    /**
     * 状态迁移
     *
     * @param loginState 登录状态
     */
    void setState(LoginState loginState);

    /**
     *
     * @return 获取当前登录场景
     */
    LoginScene getScene();

    void onLoginSuccess(BaseLoginSuccessResponse loginSuccessResponse);

    void onFinish();

    int getRetryCount();

    /**
     * 隐藏loading
     */
    void hideLoading();

    /**
     * 返回按钮
     */
    void onBackPressed();

    void showState(LoginState currentState);

    /**
     * 设置登录场景
     * @param scene
     */
    void setScene(LoginScene scene);

    void showError(String error);

    void showError(int errorRes);

    void showDialog(String title, String message, String positiveText, String negativeText,
                    DialogInterface.OnClickListener positiveListener,
                    DialogInterface.OnClickListener negativeListener);
}
