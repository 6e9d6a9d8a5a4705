/*
 * Non-cancelable update dialog built on BaseDialog that shows a title, a read-only message field,
 * and either a download icon or a ring progress bar with a percent label. Callers switch between
 * those two states with showIcon and showProgress, feed byte counts through updateProgress, and
 * close it with dismissDialog, which also drops the button listeners. While progress is shown, the
 * confirm button becomes a non-clickable status label and the other buttons are hidden.
 */
package com.peltelin.driver.util.update;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.sdk.tools.widgets.RingProgressBar;
import com.peltelin.driver.R;
import com.peltelin.driver.sdk.log.LogManager;
import com.peltelin.driver.sdk.util.StringUtil;
import com.peltelin.driver.sdk.widget.dialog.BaseDialog;

public class UpdateDialog extends BaseDialog {

  /**
   * Progress scale: this is both the ring's maximum and the top of the percent label, so
   * updateProgress shows values from 0 to 100.
   */
  private static final int MAX_PROGRESS = 100;

  private TextView titleText;
  private EditText messageField;
  private ImageView downloadIcon;

  private RingProgressBar progressBar;
  private LinearLayout progressLayout;
  private TextView progressValueText;

  public UpdateDialog(Context context) {
    super(context);
    initViews();
  }

  /**
   * The content layout must be set before any findViewById, since the lookups resolve against it;
   * every other method uses the fields assigned here, so this runs from the constructor.
   */
  private void initViews() {
    super.setContentLayout(R.layout.update_dialog_layout);

    downloadIcon = findViewById(R.id.update_dialog_download_icon);
    progressBar = findViewById(R.id.update_dialog_progress_bar);
    progressLayout = findViewById(R.id.update_dialog_progress);
    progressValueText = findViewById(R.id.update_dialog_progress_value);
    titleText = findViewById(R.id.update_dialog_title);
    messageField = findViewById(R.id.update_dialog_msgs_et);
    messageField.setCursorVisible(false);
    setCancelable(false);
    progressBar.setmMax(MAX_PROGRESS);
  }

  public void setMessageText(String msg) {
    messageField.setVisibility(View.VISIBLE);
    messageField.setText(msg);
  }

  public void setTitleText(String title) {
    titleText.setText(title);
  }

  /**
   * Converts byte counts to a whole percentage in double math and truncates. For example, total
   * 200 and current 50 give 0.25 * 100 = 25, and a current above total is capped at 100. A zero
   * total gives Infinity, which is capped to 100, or NaN when current is also zero, which casts to
   * 0.
   */
  public void updateProgress(int total, int current) {
    int progress = (int) ((current * 1.0) / (total * 1.0) * MAX_PROGRESS);
    if (progress > MAX_PROGRESS) {
      progress = MAX_PROGRESS;
    }
    progressBar.setProgress(progress);
    progressValueText.setText(String.valueOf(progress));
  }

  public void showProgress() {
    downloadIcon.setVisibility(View.GONE);
    progressBar.setVisibility(View.VISIBLE);
    progressLayout.setVisibility(View.VISIBLE);
    showButton(StringUtil.getString(getContext(), R.string.txt_upgrade_percent));
  }

  public void showIcon() {
    downloadIcon.setVisibility(View.VISIBLE);
    progressBar.setVisibility(View.GONE);
    progressLayout.setVisibility(View.GONE);
  }

  /**
   * confirmButton, cancelButton and extraButton come from BaseDialog; the confirm button is made
   * unclickable so it only displays tips.
   */
  public void showButton(String tips) {
    confirmButton.setText(tips);
    confirmButton.setTextColor(getContext().getResources().getColor(R.color.color_update_dialog_loading));
    confirmButton.setVisibility(View.VISIBLE);
    confirmButton.setClickable(false);
    confirmButton.setBackgroundResource(R.drawable.dialog_button_selector);
    cancelButton.setVisibility(View.GONE);
    extraButton.setVisibility(View.GONE);
  }

  /**
   * Listeners are cleared only after dismiss; any exception is logged, not thrown.
   */
  public void dismissDialog() {
    try {
      dismiss();
      cancelButton.setOnClickListener(null);
      confirmButton.setOnClickListener(null);
    } catch (Exception e) {
      LogManager.getInstance().error("removeDialog-exception");
    }
  }
}
