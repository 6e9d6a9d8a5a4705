/*
 * Shows the time fence intercept page. show writes the disable info into the activity-scoped
 * TimeFenceInterceptViewModel and adds one tagged page into the host's container. The page
 * observes that same model, so a later info updates it in place. Once its view is laid out, the
 * content slides up from below, and a cleared state slides it back down. The slide-in, slide-out
 * and back handling live in listener classes of this package.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

/**
 * The page over the order list while a time fence disallows taking orders: the disable info's texts and advantage
 * list slide in; when the fence ends the page slides out, back to the list. Back closes the selector meanwhile.
 */
class TimeFenceInterceptFragment : Fragment() {

    private val adapter = AdvantageListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_time_fence_intercept, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ListView>(R.id.advantageList).adapter = adapter
        // Tied to the view lifecycle, so the back callback is removed along with the view; it is
        // created enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, true))
        // Scoped to the activity, so this is the same instance that show fed, and the info
        // outlives this fragment.
        val viewModel = ViewModelProvider(requireActivity())[TimeFenceInterceptViewModel::class.java]
        TimeFenceInterceptViewModel.disallowState(viewModel).observe(viewLifecycleOwner, DisableInfoObserver(this))
        // Posted so the slide starts after layout, when the view has its height; before layout the
        // height is 0 and nothing would move.
        view.post(PageInRunnable(this))
    }

    internal fun showDisableInfo(disableInfo: OrderSelectorDisableInfo) {
        val view = requireView()
        view.findViewById<TextView>(R.id.timeFenceTitle).text = disableInfo.title
        view.findViewById<TextView>(R.id.timeFenceContent).text = disableInfo.content
        // A missing advantage info gives an empty title and null items to the adapter.
        view.findViewById<TextView>(R.id.advantageTitle).text = disableInfo.advantageInfo?.title
        adapter.setData(disableInfo.advantageInfo?.items)
    }

    /**
     * Moves the content from its place down by the full view height.
     */
    internal fun onDisableInfoCleared() = slide(0f, requireView().height.toFloat(), OnPageOutAnimatorListener(this))

    /**
     * For example, a 1200 px view slides its content from 1200 to 0 over 300 ms.
     */
    internal fun startPageIn() = slide(requireView().height.toFloat(), 0f, OnPageInAnimatorListener(this))

    private fun slide(from: Float, to: Float, listener: AnimatorListenerAdapter) {
        val contentView = requireView().findViewById<View>(R.id.contentView)
        ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, from, to).setDuration(PAGE_ANIMATION_MILLIS).apply {
            addListener(listener)
        }.start()
    }

    companion object {
        private const val TAG = "TimeFenceInterceptFragment"
        private const val PAGE_ANIMATION_MILLIS = 300L

        /**
         * Covers [host]'s place with the intercept page showing [disableInfo]; a page already there shows it instead.
         */
        @JvmStatic
        fun show(host: Fragment, disableInfo: OrderSelectorDisableInfo) {
            // The model is updated on every call, so a page already shown picks up the new info
            // through its observer.
            ViewModelProvider(host.requireActivity())[TimeFenceInterceptViewModel::class.java].disallow(disableInfo)
            val manager = host.parentFragmentManager
            // The tag lookup keeps a single intercept page per fragment manager; repeat calls only
            // update the model.
            if (manager.findFragmentByTag(TAG) == null) {
                // Added into the host's own container id, over the list.
                manager.beginTransaction().add(host.id, TimeFenceInterceptFragment(), TAG).commit()
            }
        }
    }
}
