/*
 * Turns the one-key login screen into a one-key bind screen by reusing the parent layout, then
 * relabelling and re-wiring it after the parent has set it up. Bind mode and the third-party bind
 * scene are set on the messager, and the reported state becomes the third-party one-key bind
 * state.
 */
package com.didi.unifylogin.view

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.LoginState

class OneKeyBindFragment : OneKeyLoginFragment() {

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.initView(inflater, container)
    }

    override fun updateView() {
        // The parent runs first so that the texts and visibilities set below replace its values.
        super.updateView()
        // 修改subtitle
        titleBar.isLogoShow = false
        titleBar.title = context.getString(R.string.login_unify_one_key_bind_title)
        titleBar.configureTitle(context, 3, 30f)
        titleBar.subTitle = context.getString(R.string.login_unify_one_key_bind_subtitle)
        // 修改恢复手机号的描述
        divider?.visibility = View.VISIBLE
        mNewProblemWay.visibility = View.GONE
        arrowIcon?.visibility = View.GONE
        mNewPhoneWay.text = context.getString(R.string.login_unify_one_key_bind_other_phone)
        bindButton.setBtnText(context.getString(R.string.login_unify_one_key_bind_btn_text))
        messager?.setOneKeyBind(true)
        messager.setScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
    }

    override fun setOtherClause(textSpannedLaw: SpannableStringBuilder?) {
        // The builder is emptied before the parent handles it, so no extra clause text is shown; a
        // null builder is passed through unchanged.
        textSpannedLaw?.clear()
        super.setOtherClause(textSpannedLaw)
    }

    override fun initListener() {
        // Listeners are set after the parent's, and setOnClickListener replaces any earlier
        // listener on the same view.
        super.initListener()
        // 使用其他手机号
        mNewPhoneWay.setOnClickListener(OnNewPhoneClickListener(this))
        // 绑定按钮
        bindButton.setOnClickListener(OnBindButtonClickListener(this))
    }

    override fun getNowState(): LoginState {
        return LoginState.STATE_THIRD_ONE_KEY_BIND
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
