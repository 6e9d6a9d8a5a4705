/*
 * Builds a horizontal, vertically centred title bar in code: a back text that starts hidden, and a
 * title text. setTitleHasBack fills in the title and reveals the back text with its click
 * listener.
 */
package com.didi.sdk.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelin.driver.R;

/**
 * A page's title bar: a back button and the title.
 */
public class TitleBar extends LinearLayout {
    private final TextView backView;
    private final TextView titleView;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        backView = new TextView(context);
        backView.setText(R.string.title_bar_back);
        // Padding is in raw pixels, not dp, so it looks smaller on denser screens.
        backView.setPadding(32, 24, 32, 24);
        backView.setVisibility(GONE);
        titleView = new TextView(context);
        // The one-argument setTextSize takes sp.
        titleView.setTextSize(18);
        addView(backView);
        addView(titleView);
    }

    /**
     * Shows the title and a back button that calls the listener.
     */
    public void setTitleHasBack(String title, View.OnClickListener listener) {
        titleView.setText(title);
        backView.setVisibility(VISIBLE);
        backView.setOnClickListener(listener);
    }
}
