package com.didi.sdk.tools.utils.view;

import android.view.View;

import com.didi.sdk.tools.utils.round.RoundViewHelper;

/**
 * RoundViewHelper that also takes the radius in whole pixels.
 */
public class ViewRadiusHelper extends RoundViewHelper {

    public ViewRadiusHelper(View view) {
        super(view);
    }

    public void setRadius(int radius) {
        setRadius((float) radius);
    }
}
