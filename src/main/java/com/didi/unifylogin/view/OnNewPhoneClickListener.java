/*
 * Asks for STATE_INPUT_PHONE through the presenter, which forwards it to the fragment's setState;
 * no request is made and the count does not change.
 */
package com.didi.unifylogin.view;

import android.view.View;

import com.didi.unifylogin.utils.LoginState;

/**
 * 使用其他手机号：转到输入手机号
 */
class OnNewPhoneClickListener implements View.OnClickListener {
    final OneKeyLoginFragment fragment;

    OnNewPhoneClickListener(OneKeyLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.setState(LoginState.STATE_INPUT_PHONE);
    }
}
