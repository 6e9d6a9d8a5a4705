/*
 * Checks that the loading-dialog factory builds a dialog whose content's first child is a progress
 * bar, and whose window dims what lies behind it only when create gets true. Both dialogs are
 * shown first so their windows are set up before their flags are read.
 */
package com.didi.sdk.tools.widgets.kfloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KfLoadingDialogFactoryImplTest {

    @Test
    public void loadingDialogIsDimmedUnlessAskedNotTo() {
        KfLoadingDialogFactory factory = new KfLoadingDialogFactoryImpl();
        KfLoadingDialog dimmed = factory.create(RuntimeEnvironment.getApplication(), true);
        KfLoadingDialog undimmed = factory.create(RuntimeEnvironment.getApplication(), false);
        dimmed.show();
        undimmed.show();
        assertTrue(dimmed.isShowing());
        assertTrue(((ViewGroup) dimmed.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar);
        // Masking with FLAG_DIM_BEHIND keeps just that one bit, so other window flags the dialog
        // sets cannot change the result.
        assertEquals(WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                dimmed.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        assertEquals(0, undimmed.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
