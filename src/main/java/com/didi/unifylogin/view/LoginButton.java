/*
 * A Button with the two-argument constructor that layout inflation uses; setBtnText only sets the
 * text.
 */
package com.didi.unifylogin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 登录页的主按钮
 */
public class LoginButton extends Button {
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBtnText(String text) {
        setText(text);
    }
}
