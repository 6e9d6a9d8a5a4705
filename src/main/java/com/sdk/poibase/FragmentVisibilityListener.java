/*
 * Callback pair for when a Fragment is shown and when it is hidden.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

public interface FragmentVisibilityListener {

    void onFragmentShown(Fragment fragment);

    void onFragmentHidden(Fragment fragment);

}
