/*
 * Drives one-key token requests for a LoginView: getThirdPartyToken counts the attempt in
 * ThirdPartyHelper and hands a fresh TokenPresenter to OneKeyToken. Both outcomes are posted with
 * ThreadUtils.post. On success the phone is recorded, which resets the count, and is passed to the
 * view as a BaseLoginSuccessResponse. On failure the result is kept on the TokenPresenter for
 * ThirdPartyTokenFailureTask, whose dialog listeners reach back through presenter.outer.
 */
package com.didi.unifylogin.base.thirtyseveneclrp;

import android.content.Context;

import com.didi.sdk.tools.utils.ThreadUtils;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.thirdparty.ThirdPartyHelper;
import com.didi.unifylogin.utils.DebugLog;
import com.didi.unifylogin.utils.LoginState;

import onekey.OneKeyToken;

/**
 * 登录页面的 presenter：向运营商一键登录 SDK 取号，并把结果交给页面
 */
public class LoginPresenter {
    final Context context;
    final LoginView view;
    final FragmentMessenger sceneProvider;
    final String tag = "LoginPresenter ";

    public LoginPresenter(Context context, LoginView view, FragmentMessenger sceneProvider) {
        this.context = context;
        this.view = view;
        this.sceneProvider = sceneProvider;
    }

    public void setState(LoginState state) {
        view.setState(state);
    }

    /**
     * 取号；SDK 的回调切到主线程处理
     */
    public void getThirdPartyToken() {
        // The attempt is counted before the request, so a third request after two failures makes
        // the count 3.
        ThirdPartyHelper.onTokenRequested();
        OneKeyToken.requestToken(new TokenPresenter(this));
    }

    static class TokenPresenter implements OneKeyToken.Callback {
        final LoginPresenter outer;
        OneKeyToken.Result result;

        TokenPresenter(LoginPresenter outer) {
            this.outer = outer;
        }

        @Override
        public void onSuccess(OneKeyToken.Result result) {
            ThreadUtils.post(() -> {
                DebugLog.log(outer.tag + "getThirdPartyToken() onSuccess :" + result.getSource());
                ThirdPartyHelper.onTokenSuccess(result.getPhone());
                outer.view.onLoginSuccess(new BaseLoginSuccessResponse(result.getPhone()));
            });
        }

        @Override
        public void onFailure(OneKeyToken.Result result) {
            // Stored before posting so the task can read it; each request has its own
            // TokenPresenter, so results never mix.
            this.result = result;
            ThreadUtils.post(new ThirdPartyTokenFailureTask(this));
        }
    }
}
