package com.peltelin.driver.gsui.orderflow.tripend.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.peltelin.driver.R;

public class TripEndActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.trip_end_title);
        TextView titleView = new TextView(this);
        titleView.setText(R.string.trip_end_title);
        setContentView(titleView);
    }
}
