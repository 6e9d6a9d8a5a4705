/*
 * onAttach makes a LoginPresenter bound to this fragment and its FragmentMessenger, then
 * onCreateView inflates the layout, sets the clause text and wires two clickable views. The bind
 * button asks the presenter for a token, and success ends in onLoginSuccess, which finishes the
 * activity. The new-phone link comes back as setState and is only recorded and logged.
 */
package com.didi.unifylogin.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.logger.LoginLogger;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.thirtyseveneclrp.LoginPresenter;
import com.didi.unifylogin.base.thirtyseveneclrp.LoginView;
import com.didi.unifylogin.thirdparty.ThirdPartyHelper;
import com.didi.unifylogin.utils.LoginState;

/**
 * 本机号码一键登录页
 */
public class OneKeyLoginFragment extends Fragment implements LoginView {
    protected Context context;
    protected LoginTitleBar titleBar;
    protected View divider;
    protected View arrowIcon;
    protected TextView mNewProblemWay;
    protected TextView mNewPhoneWay;
    protected LoginButton bindButton;
    protected TextView mClause;
    /**
     * Created with the fragment, so onAttach hands this same instance to the presenter; the scene
     * starts as SCENE_LOGIN.
     */
    protected FragmentMessenger messager = new FragmentMessenger();
    protected LoginPresenter presenter;
    /** 最近一次迁移到的状态 */
    protected LoginState state;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Made in onAttach, before onCreateView, so the listeners built there find a presenter.
        presenter = new LoginPresenter(context, this, messager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView fills the view fields that updateView and initListener use, and
        // both would throw on null fields if run first.
        View view = initView(inflater, container);
        updateView();
        initListener();
        return view;
    }

    public View initView(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.login_unify_fragment_one_key, container, false);
        titleBar = new LoginTitleBar(view);
        divider = view.findViewById(R.id.login_unify_divider);
        arrowIcon = view.findViewById(R.id.login_unify_arrow);
        mNewProblemWay = view.findViewById(R.id.login_unify_problem);
        mNewPhoneWay = view.findViewById(R.id.login_unify_new_phone);
        // The layout must declare a LoginButton with this id, or the assignment throws
        // ClassCastException.
        bindButton = view.findViewById(R.id.login_unify_btn);
        mClause = view.findViewById(R.id.login_unify_clause);
        return view;
    }

    public void updateView() {
        setOtherClause(new SpannableStringBuilder(context.getString(R.string.login_unify_one_key_law)));
    }

    /**
     * 协议条款
     */
    public void setOtherClause(SpannableStringBuilder textSpannedLaw) {
        mClause.setText(textSpannedLaw);
    }

    public void initListener() {
        mNewPhoneWay.setOnClickListener(new OnNewPhoneClickListener(this));
        bindButton.setOnClickListener(new OnBindButtonClickListener(this));
    }

    public LoginState getNowState() {
        // A fixed value, independent of the state field, so the log in showState always names
        // STATE_ONE_KEY as the origin.
        return LoginState.STATE_ONE_KEY;
    }

    @Override
    public void setState(LoginState loginState) {
        showState(loginState);
    }

    @Override
    public LoginScene getScene() {
        return messager.getScene();
    }

    @Override
    public void onLoginSuccess(BaseLoginSuccessResponse loginSuccessResponse) {
        LoginLogger.getInstance().log("onLoginSuccess " + loginSuccessResponse.cell);
        onFinish();
    }

    @Override
    public void onFinish() {
        // requireActivity throws IllegalStateException if the fragment is no longer attached.
        requireActivity().finish();
    }

    @Override
    public int getRetryCount() {
        // A process-wide count from ThirdPartyHelper: requests since the last success, not a count
        // for this page.
        return ThirdPartyHelper.getRetryCount();
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onBackPressed() {
        // Goes through the activity's OnBackPressedDispatcher, so enabled registered callbacks run
        // before the activity's default back handling.
        requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void showState(LoginState currentState) {
        // For example, "STATE_ONE_KEY -> STATE_INPUT_PHONE" after the new-phone link is tapped.
        LoginLogger.getInstance().log(getNowState() + " -> " + currentState);
        state = currentState;
    }

    @Override
    public void setScene(LoginScene scene) {
        messager.setScene(scene);
    }

    @Override
    public void showError(String error) {
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(int errorRes) {
        // The resource id is resolved to text, then shown as the same short toast.
        showError(context.getString(errorRes));
    }

    @Override
    public void showDialog(String title, String message, String positiveText, String negativeText,
                           DialogInterface.OnClickListener positiveListener,
                           DialogInterface.OnClickListener negativeListener) {
        // AlertDialog closes itself when either button is tapped, so a null listener still gives a
        // working button.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
