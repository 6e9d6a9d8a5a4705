/*
 * Gives the instant order tab a bare FrameLayout and places a new InstantOrderListFragment in it
 * as a child fragment.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.R

/**
 * The instant order tab's page: holds the list fragment.
 */
class InstantOrderWrapperFragment : Fragment() {

    /**
     * The container's id is set here because the child transaction targets it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.instantOrderContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child is added only on first creation. After a restore the fragment manager brings
        // the child back itself, and adding it again would stack a second list.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.instantOrderContainer, InstantOrderListFragment()).commit()
        }
    }
}
