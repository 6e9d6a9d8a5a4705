/*
 * Each click starts another token request, raising the retry count; the fragment's presenter must
 * already exist, which onAttach ensures.
 */
package com.didi.unifylogin.view;

import android.view.View;

/**
 * 绑定按钮：取本机号码
 */
class OnBindButtonClickListener implements View.OnClickListener {
    final OneKeyLoginFragment fragment;

    OnBindButtonClickListener(OneKeyLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.getThirdPartyToken();
    }
}
