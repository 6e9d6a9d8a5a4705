/*
 * Drives the instant order tab. InstantOrderRequestManager reports each list request through the
 * FetchDataCallback methods here: the start cancels the refresh countdown and shows loading, and
 * every answer ends in showList, which posts rows and state and restarts that countdown. Grabs go
 * through RequestManager. Marking the page as preparing to close starts a second, close countdown
 * whose end finishes the hosting activity, while onPageStarted on such a page refreshes and clears
 * the mark. The companion gives the package's helper classes access to private state.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.OrderSelectorConstants
import com.didi.sdk.business.orderselector.constants.RequestScene
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.model.InstantOrder
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.foundation.tools.ResUtils

/**
 * The instant order tab: fetches the list, counts down to the next refresh, sends grabs, and posts what the page
 * shows (rows, page state, dialogs, online status, disable info).
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ViewModelCreator,
    FetchDataCallback<InstantOrderListResponse> {

    /**
     * Starts the close countdown of a page that prepares to close: ticks [liveData], then runs [onFinish].
     */
    open class StartCloseCountDownTask(
        val liveData: MutableLiveData<AutoRefreshState>,
        var countDownJob: CountDownJob?,
        private val onFinish: () -> Unit
    ) : Runnable {
        var refreshCallback: ((Boolean) -> Unit)? = null

        override fun run() {
            // Stops the previous close countdown first, so only one job ever ticks into liveData.
            countDownJob?.cancel()
            // The shown countdown is reset to its full length before the new job's first tick.
            liveData.value = AutoRefreshState(totalTime = OrderSelectorConstants.CLOSE_ALERT_THRESHOLD_IN_SECOND)
            // The job counts milliseconds, hence seconds times 1000. The started job is stored so
            // later cancels reach it.
            countDownJob = CountDownJob(
                OrderSelectorConstants.CLOSE_ALERT_THRESHOLD_IN_SECOND * 1000,
                CloseRefreshTimeCountListener(this, onFinish)
            ).start()
        }
    }

    /**
     * The auto refresh countdown, and whether the page prepares to close.
     */
    class AutoRefreshHelper(private val listener: AutoRefreshCountDownListener) {
        private var job: CountDownJob? = null
        /**
         * onPageStarted reads this to choose between doing nothing and refreshing.
         */
        private var preparingToClose = false

        fun isPreparingToClose() = preparingToClose

        fun setPreparingToClose(flag: Boolean) {
            preparingToClose = flag
            listener.updatePreparingCloseFlag(flag)
        }

        fun start() {
            // Cancelling first means back-to-back showList calls leave only the latest countdown
            // running.
            cancel()
            job = CountDownJob(OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND * 1000, listener).start()
        }

        fun cancel() {
            job?.cancel()
        }
    }

    /**
     * This model is the request manager's FetchDataCallback, so every list answer comes back to
     * the methods below.
     */
    private val requestManager = InstantOrderRequestManager(this)
    private val grabManager = RequestManager(this)
    /**
     * Private; the fragment reaches it through the companion's autoRefreshLiveData.
     */
    private val autoRefreshLiveData = MutableLiveData(AutoRefreshState())
    private val autoRefreshHelper = AutoRefreshHelper(AutoRefreshTimeCountListener(this))
    /**
     * The page bound by attach. It is null before the first bind and after onCleared, and
     * closePage finishes its activity.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Replaced by each setPreparingToClose(true). The replacement takes over the old task's job so
     * it can cancel it.
     */
    private var closeTask: StartCloseCountDownTask? = null

    val closeLiveData = MutableLiveData(AutoRefreshState())
    val listLiveData = MutableLiveData<List<InstantOrderListAdapter.Data>>()
    val pageStateLiveData = MutableLiveData<Int>()
    val dialogLiveData = MutableLiveData<DialogServiceProvider.DialogInfo>()
    val onlineStatusLiveData = MutableLiveData<OnlineStateServiceProvider.SetOnlineStatusResponse>()
    val disableInfoLiveData = MutableLiveData<OrderSelectorDisableInfo?>()
    /**
     * A function value built on requestManager; the state text and the dialog callback both call
     * it.
     */
    val retry: () -> Unit = RequestListener(requestManager)

    /**
     * Binds the page that shows this model; the first page bound loads the list.
     */
    fun attach(owner: LifecycleOwner) {
        // Only the first bind sends the ENTER request; later binds just replace the owner.
        val first = lifecycleOwner == null
        lifecycleOwner = owner
        if (first) {
            requestManager.requestData(RequestEnv(RequestScene.ENTER, OperationType.AUTO))
        }
    }

    /**
     * The page is in front again: one that prepares to close refreshes instead.
     */
    fun onPageStarted() {
        // A page that is not preparing to close does nothing on start.
        if (autoRefreshHelper.isPreparingToClose()) {
            // The action stops the close countdown and clears the mark. The wrapper then runs a
            // REFRESH request, all posted through ThreadUtils.
            requestManager.postRefresh({
                closeTask?.countDownJob?.cancel()
                autoRefreshHelper.setPreparingToClose(false)
            }, RequestEnv(RequestScene.REFRESH, OperationType.AUTO))
        }
    }

    fun grab(order: InstantOrder) = grabManager.grab(order)

    override fun onRequestStart(reqEnv: RequestEnv) {
        // The refresh countdown stays stopped while a request is open; showList restarts it when
        // the answer comes.
        autoRefreshHelper.cancel()
        pageStateLiveData.value = STATE_LOADING
    }

    override fun onRequestCancelled(reqEnv: RequestEnv) {
    }

    override fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: InstantOrderListResponse) {
        // A missing data block or list counts as empty.
        val orders = orderInfo.data?.orders.orEmpty()
        val banners = orderInfo.data?.banners.orEmpty()
        val rows = mutableListOf<InstantOrderListAdapter.Data>()
        // Banners, when there are any, become a single row ahead of all orders.
        if (banners.isNotEmpty()) {
            rows.add(InstantOrderListAdapter.Data(InstantOrderListAdapter.TYPE_BANNER, items = banners))
        }
        orders.mapTo(rows) { InstantOrderListAdapter.Data(InstantOrderListAdapter.TYPE_ORDER, order = it) }
        // Only orders decide the state. For example, 1 banner and 0 orders gives one banner row
        // together with the empty text.
        showList(rows, if (orders.isEmpty()) STATE_EMPTY else STATE_SHOWN)
    }

    override fun onFetchFail(reqEnv: RequestEnv) = showList(emptyList(), STATE_FAILED)

    override fun onNetworkError(reqEnv: RequestEnv) = showList(emptyList(), STATE_NETWORK_ERROR)

    override fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo) {
        // Posted before the list empties; the fragment's observer brings the intercept page over
        // the list.
        disableInfoLiveData.value = disallowInfo
        showList(emptyList(), STATE_EMPTY)
    }

    override fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) {
        // The speed info's title and content go into a one-button dialog.
        showDialog(speedInterceptInfo.title, speedInterceptInfo.content)
        showList(emptyList(), STATE_EMPTY)
    }

    override fun onStartOffIntercept(
        reqEnv: RequestEnv,
        interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse
    ) {
        onlineStatusLiveData.value = interceptInfo
        // The dialog is skipped when content is null or empty, but the online status is posted
        // either way.
        if (!interceptInfo.content.isNullOrEmpty()) {
            showDialog(interceptInfo.title, interceptInfo.content)
        }
        showList(emptyList(), STATE_EMPTY)
    }

    private fun showDialog(title: String?, content: String?) {
        // A single highlighted confirm button, labelled from resources.
        val confirm = DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
            .setText(ResUtils.getString(R.string.order_selector_dialog_confirm)).setHighlight(true).build()
        dialogLiveData.value = DialogServiceProvider.DialogInfo.Builder()
            .setTitle(title).setMessage(content).addButton(confirm).build()
    }

    /**
     * A speed that could not be read is treated the same as over-speeding: a dialog and an empty
     * list.
     */
    override fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) =
        onOverSpeeding(reqEnv, speedInterceptInfo)

    override fun onCleared() {
        // List requests still on their way will be reported as cancelled instead of reaching
        // showList.
        requestManager.cancel()
        autoRefreshHelper.cancel()
        closeTask?.countDownJob?.cancel()
        // Drops the page reference, so closePage does nothing afterwards.
        lifecycleOwner = null
    }

    /**
     * Shows the rows and the page state, then counts down to the next refresh.
     */
    private fun showList(rows: List<InstantOrderListAdapter.Data>, state: Int) {
        listLiveData.value = rows
        pageStateLiveData.value = state
        // Every outcome, failures included, resets the shown countdown to its full length and
        // starts a fresh job.
        autoRefreshLiveData.value = AutoRefreshState(totalTime = OrderSelectorConstants.AUTO_REFRESH_DURATION_IN_SECOND)
        autoRefreshHelper.start()
    }

    /**
     * Finishes the activity only when the bound owner is a Fragment attached to one; otherwise
     * nothing happens.
     */
    private fun closePage() {
        (lifecycleOwner as? Fragment)?.activity?.finish()
    }

    companion object {
        /**
         * Page state values posted to pageStateLiveData; the fragment maps each of them to its
         * text.
         */
        const val STATE_LOADING = 0
        const val STATE_SHOWN = 1
        const val STATE_EMPTY = 2
        const val STATE_FAILED = 3
        const val STATE_NETWORK_ERROR = 4

        /**
         * These accessors let classes of this package reach private state without making it
         * public.
         */
        internal fun autoRefreshLiveData(viewModel: InstantOrderListViewModel) = viewModel.autoRefreshLiveData

        internal fun lifecycleOwner(viewModel: InstantOrderListViewModel) = viewModel.lifecycleOwner

        internal fun autoRefreshHelper(viewModel: InstantOrderListViewModel) = viewModel.autoRefreshHelper

        /**
         * Marking the page as preparing to close starts its close countdown.
         */
        internal fun setPreparingToClose(viewModel: InstantOrderListViewModel, flag: Boolean) {
            viewModel.autoRefreshHelper.setPreparingToClose(flag)
            // Only true starts a close countdown; false only clears the mark.
            if (flag) {
                // The previous task's job is handed over so run cancels it before starting the new
                // one. closePage runs when the countdown ends.
                viewModel.closeTask = StartCloseCountDownTaskImpl(
                    viewModel, viewModel.closeLiveData, viewModel.closeTask?.countDownJob, viewModel::closePage
                ).also { it.run() }
            }
        }

        /**
         * An automatic REFRESH request, used from outside this class.
         */
        internal fun startRefresh(viewModel: InstantOrderListViewModel) =
            viewModel.requestManager.requestData(RequestEnv(RequestScene.REFRESH, OperationType.AUTO))

        /**
         * A grab ended, whether it went through or not: the list is fetched again.
         */
        fun onOrderGrabbed(viewModel: InstantOrderListViewModel) =
            viewModel.requestManager.requestData(RequestEnv(RequestScene.GRAB, OperationType.AUTO))
    }
}
