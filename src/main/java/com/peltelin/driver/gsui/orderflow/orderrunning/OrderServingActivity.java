package com.peltelin.driver.gsui.orderflow.orderrunning;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.peltelin.driver.R;

public class OrderServingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.order_serving_title);
        TextView titleView = new TextView(this);
        titleView.setText(R.string.order_serving_title);
        setContentView(titleView);
    }
}
