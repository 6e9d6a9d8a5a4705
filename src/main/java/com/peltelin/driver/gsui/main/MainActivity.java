package com.peltelin.driver.gsui.main;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.peltelin.driver.R;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.main_title);
        TextView titleView = new TextView(this);
        titleView.setText(R.string.main_title);
        setContentView(titleView);
    }
}
