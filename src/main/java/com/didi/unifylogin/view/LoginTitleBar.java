/*
 * Wraps three views of an inflated root, looked up once in the constructor, with getters and
 * setters for logo visibility, title and subtitle.
 */
package com.didi.unifylogin.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.didi.one.unifylogin.login.R;

/**
 * 登录页的标题栏：logo、标题和副标题
 */
public class LoginTitleBar {
    private final View logo;
    private final TextView title;
    private final TextView subTitle;

    public LoginTitleBar(View root) {
        // The root must contain all three ids; otherwise the field is null and the first call that
        // uses it throws.
        logo = root.findViewById(R.id.login_unify_logo);
        title = root.findViewById(R.id.login_unify_title);
        subTitle = root.findViewById(R.id.login_unify_sub_title);
    }

    public boolean isLogoShow() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
        return logo.getVisibility() == View.VISIBLE;
    }

    public void setLogoShow(boolean show) {
        // GONE rather than INVISIBLE, so a hidden logo frees its space.
        logo.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public CharSequence getTitle() {
        return title.getText();
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public CharSequence getSubTitle() {
        return subTitle.getText();
    }

    public void setSubTitle(CharSequence text) {
        subTitle.setText(text);
    }

    /**
     * 标题最多显示 maxLines 行，字号 textSize sp
     */
    public void configureTitle(Context context, int maxLines, float textSize) {
        title.setMaxLines(maxLines);
        // Sp units scale with the user's font size setting.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }
}
