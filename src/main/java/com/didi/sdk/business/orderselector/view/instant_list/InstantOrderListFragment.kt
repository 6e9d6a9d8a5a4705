/*
 * Hosts the instant order list. When the view is created it gets its view model for the
 * HH_SELECTOR tab and connects the RecyclerView to the adapter. It then observes the model's live
 * data for rows, page state, the auto refresh countdown, dialogs, online status and disable info,
 * each on the view lifecycle so no observer outlives the view. The model is bound last, once every
 * observer is in place. onStart lets the model refresh a page that was preparing to close. A grab
 * button's click arrives in onClick with the row's order in the view's tag.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.model.InstantOrder
import com.didi.sdk.business.orderselector.view.OrderSelectorViewModelFactory
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment

/**
 * Shows the instant order list of its InstantOrderListViewModel, its state and the auto refresh countdown; a grab
 * button sends the grab of its order. A time fence's disable info brings the intercept page over it.
 */
class InstantOrderListFragment : Fragment(), View.OnClickListener {

    private lateinit var viewModel: InstantOrderListViewModel
    /**
     * The adapter is given this fragment, which is the View.OnClickListener that receives grab
     * button clicks.
     */
    private val adapter = InstantOrderListAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The factory's result is cast to this model type, so a factory returning any other type
        // throws ClassCastException here.
        viewModel = OrderSelectorViewModelFactory().create(OrderTabType.HH_SELECTOR, this) as InstantOrderListViewModel
        view.findViewById<RecyclerView>(R.id.orderList).let {
            it.layoutManager = LinearLayoutManager(view.context)
            it.adapter = adapter
            it.addOnScrollListener(InstantOrderScrollListener(adapter))
        }
        val stateView = view.findViewById<TextView>(R.id.orderListState)
        // The state text stays visible while loading, empty or failed, so tapping it is the way to
        // retry.
        stateView.setOnClickListener { viewModel.retry() }
        viewModel.listLiveData.observe(viewLifecycleOwner) { adapter.setData(it) }
        // Only STATE_SHOWN hides the state text; every other state keeps it visible with its own
        // message.
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) { state ->
            stateView.visibility = if (state == InstantOrderListViewModel.STATE_SHOWN) View.GONE else View.VISIBLE
            // STATE_LOADING, and any value not listed, falls to the loading text.
            stateView.setText(
                when (state) {
                    InstantOrderListViewModel.STATE_EMPTY -> R.string.order_selector_empty
                    InstantOrderListViewModel.STATE_FAILED -> R.string.order_selector_failed
                    InstantOrderListViewModel.STATE_NETWORK_ERROR -> R.string.order_selector_network_error
                    else -> R.string.order_selector_loading
                }
            )
        }
        InstantOrderListViewModel.autoRefreshLiveData(viewModel).observe(viewLifecycleOwner, AutoRefreshObserver(this))
        viewModel.dialogLiveData.observe(viewLifecycleOwner, DialogInfoObserver(this))
        viewModel.onlineStatusLiveData.observe(viewLifecycleOwner, OnlineStatusObserver(this))
        viewModel.disableInfoLiveData.observe(viewLifecycleOwner) { info ->
            info?.let { TimeFenceInterceptFragment.show(this, it) }
        }
        // Called after all observers are registered; only the model's first bind starts the enter
        // request.
        viewModel.attach(this)
    }

    override fun onStart() {
        super.onStart()
        viewModel.onPageStarted()
    }

    override fun onClick(v: View) {
        // The clicked view's tag must hold its row's InstantOrder, otherwise the cast throws
        // ClassCastException.
        viewModel.grab(v.tag as InstantOrder)
    }

    companion object {
        /**
         * The callback of a dialog the list shows: any button fetches the list again.
         */
        internal fun dialogCallback(fragment: InstantOrderListFragment) =
            DialogServiceProvider.ButtonClickCallback { _, _, _ -> fragment.viewModel.retry() }
    }
}
