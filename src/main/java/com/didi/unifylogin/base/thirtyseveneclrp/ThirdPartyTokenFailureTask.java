/*
 * Runnable run when getting a third-party token fails; it reads the view, context, scene provider
 * and result through the TokenPresenter and its outer presenter. It always shows a generic failure
 * message and clears third-party state first. Then, in a retryable one-bind scene, it switches to
 * binding a phone number. Otherwise, when retry is possible and the one-key, retry-count and
 * feature checks pass, it offers another login way in a dialog whose listeners hold this task. In
 * every other case it shows a one-key token error.
 */
package com.didi.unifylogin.base.thirtyseveneclrp;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.LoginSwitch;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.thirdparty.ThirdPartyHelper;
import com.didi.unifylogin.utils.DebugLog;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginState;

/**
 * 获取三方 token 失败时的处理：提示错误，并按场景转到绑定手机号，或弹出换用其他方式登录的对话框
 */
class ThirdPartyTokenFailureTask implements Runnable {
    final LoginPresenter.TokenPresenter presenter;

    ThirdPartyTokenFailureTask(LoginPresenter.TokenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {

        // Shown on every path, before the branch-specific handling below.
        presenter.outer.view.showError(presenter.outer.context.getString(R.string.login_unify_login_fail));
        ThirdPartyHelper.clearThirdPartyState();
        // Logs the scene value, or null when no scene provider is set, together with whether the
        // result allows a retry.
        DebugLog.log(presenter.outer.tag + "getThirdPartyToken() onFailure :" + (null != presenter.outer.sceneProvider ? presenter.outer.sceneProvider.getScene().getValue() : null) + "  " + presenter.result.canRetry());
        // Checked first: a scene of SCENE_THIRD_ONE_BIND_LOGIN with canRetry() true moves to
        // STATE_BIND_THIRD_PHONE and returns, so the dialog is never offered.
        if (null != presenter.outer.sceneProvider
                && presenter.outer.sceneProvider.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
                && presenter.result.canRetry()) {
            presenter.outer.view.showError(R.string.login_unify_onekey_get_token_error);
            new EventTracker("pub_authorized_login_oauth_fail_sw").track();
            presenter.outer.setState(LoginState.STATE_BIND_THIRD_PHONE);
            return;
        }

        // All four conditions must hold; for example, getRetryCount() returning 3 with the rest
        // true shows the dialog, while 2 falls through to the else branch.
        if (presenter.result.canRetry() && ThirdPartyHelper.isOneKeyEnabled() && ThirdPartyHelper.getRetryCount() > 2 && LoginSwitch.isFeatureEnabled()) {
            // token_from is 2 when the source equals the string oneKeyCL and 1 for any other
            // source, including null.
            int tokenFrom = "oneKeyCL".equals(presenter.result.getSource()) ? 2 : 1;
            new EventTracker("pub_passport_app_login_other_sw")
                    .put("token_from", tokenFrom)
                    .track();

            // Both listeners receive this task, so a button click can reach the presenter through
            // it.
            presenter.outer.view
                    .showDialog(
                            presenter.outer.context.getString(R.string.login_unify_login_authorize_failed),
                            presenter.outer.context.getString(R.string.login_unify_login_with_other_way),
                            presenter.outer.context.getString(R.string.login_unify_third_hint),
                            presenter.outer.context.getString(R.string.login_unify_third_party_cancel_btn),
                            new OnRetryClickListener(this),
                            new OnCancelClickListener(this)
                    );
        } else {
            presenter.outer.view.showError(R.string.login_unify_onekey_get_token_error);
        }


    }
}
