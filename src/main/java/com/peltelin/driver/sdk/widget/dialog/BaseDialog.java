/*
 * Builds the dialog's view in code: a vertical layout with a content frame on top and a row of
 * three equal-width text buttons below. Subclasses fill the frame with setContentLayout and
 * configure the public buttons directly.
 */
package com.peltelin.driver.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a content area (setContentLayout) above a row of buttons: cancel, extra (hidden until shown) and
 * confirm.
 */
public class BaseDialog extends Dialog {

    public final TextView cancelButton;
    public final TextView extraButton;
    public final TextView confirmButton;
    private final FrameLayout content;

    public BaseDialog(Context context) {
        super(context);
        // Must come before setContentView, because the platform requires window features to be
        // requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(context);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = addButton(buttons);
        extraButton = addButton(buttons);
        // GONE takes no space, so with weight 1 each, cancel and confirm split the row in halves.
        extraButton.setVisibility(TextView.GONE);
        confirmButton = addButton(buttons);
        root.addView(buttons);
        setContentView(root);
    }

    private TextView addButton(LinearLayout row) {
        TextView button = new TextView(getContext());
        button.setGravity(Gravity.CENTER);
        // 12dp converted to pixels and truncated: at density 2.75 it is 33 px, at 1.5 it is 18 px.
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    protected void setContentLayout(int layoutId) {
        getLayoutInflater().inflate(layoutId, content, true);
    }
}
