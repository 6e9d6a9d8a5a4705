/*
 * Runs OrderSelectorActivity end to end against a local StubServer, whose list route replies with
 * whatever JSON the temporary file holds. serve rewrites that file. launch builds the activity and
 * waits until the first list reply has been handled, and the other helpers read the list's view
 * model and rows. The tests step the main looper's clock to drive the countdowns, refreshes,
 * closing, grabbing, the speed and online dialogs and the time-fence intercept page. The server
 * and file are created before each test and removed after it, so the request count in routes
 * starts at zero.
 */
package com.didi.sdk.business.orderselector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.api.orderselector.OrderSelectorServiceDelegate;
import com.didi.sdk.business.orderselector.model.InstantOrder;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel;
import com.didi.sdk.tools.utils.MainLooper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import stubserver.OrderSelectorRoutes;
import stubserver.StubServer;

/**
 * The order selector as the app opens it, with its order list from the stand-in order service.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSelectorTest {
    private StubServer server;
    private OrderSelectorRoutes routes;
    /**
     * The routes read this file for each list reply, so rewriting it between requests changes the
     * next answer.
     */
    private Path data;
    private ActivityController<OrderSelectorActivity> controller;

    @Before
    public void startServer() throws Exception {
        data = Files.createTempFile("orders", ".json");
        // The file must hold the default orders before the routes are registered and the first
        // request can arrive.
        serve("orders.json");
        server = StubServer.start();
        routes = OrderSelectorRoutes.register(server, data);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Files.delete(data);
    }

    @Test
    public void openSelectorShowsItsValuesAndTab() {
        Application app = RuntimeEnvironment.getApplication();
        // Opening the selector stores its data and starts the activity by intent; the count
        // arguments 2 and 10 reappear on screen as 2/10.
        OrderSelectorServiceDelegate.getInstance().openOrderSelector(1, app, "选单", "2", "10", "http://img.example/a.png");
        assertEquals("选单", OrderSelectorServiceDelegate.getInstance().getSelectorData().text);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderSelectorActivity.class.getName(), next.getComponent().getClassName());

        // Building the activity from the captured intent shows the title, the count joined as
        // 2/10, and a first tab titled 实时单.
        OrderSelectorActivity activity = Robolectric.buildActivity(OrderSelectorActivity.class, next).setup().get();
        assertEquals("选单", ((TextView) activity.findViewById(R.id.selectorTitle)).getText().toString());
        assertEquals("2/10", ((TextView) activity.findViewById(R.id.selectorCount)).getText().toString());
        assertEquals("实时单", ((ViewPager) activity.findViewById(R.id.selectorPager)).getAdapter().getPageTitle(0));
    }

    @Test
    public void listShowsOrdersThenEmptyFailedAndNetworkStates() throws Exception {
        launch();
        RecyclerView list = controller.get().findViewById(R.id.orderList);
        // The default reply gives three rows, and the state view stays hidden while there are
        // orders.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("西站 → 东湖  32元", ((TextView) row(1).findViewById(R.id.orderText)).getText().toString());
        assertEquals(View.GONE, controller.get().findViewById(R.id.orderListState).getVisibility());

        // An empty orders array shows the empty text and clears the list, and errno 500 shows the
        // failure text.
        serve("{\"errno\": 0, \"data\": {\"orders\": []}}");
        assertEquals("暂无可抢订单", retry());
        assertEquals(0, list.getAdapter().getItemCount());
        serve("{\"errno\": 500, \"errmsg\": \"busy\"}");
        assertEquals("加载失败，点击重试", retry());
        // The proxy port is read before the server stops, and then the proxy is pointed at
        // localhost on that port. The retry can then reach no server and ends in the network error
        // text.
        String port = System.getProperty("http.proxyPort");
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        assertEquals("网络异常，点击重试", retry());
    }

    @Test
    public void listRefreshesItselfAfterCountdownWhileStarted() throws Exception {
        launch();
        // After 10 s of the 30 s cycle the countdown shows 30 − 10 = 20 seconds. Twenty more
        // seconds reach zero, and a second list request must follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TextView countDown = controller.get().findViewById(R.id.autoRefreshView);
        assertEquals(View.VISIBLE, countDown.getVisibility());
        assertEquals("20秒后自动刷新（每30秒）", countDown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        MainLooper.await(() -> routes.listRequests() == 2 && state() != InstantOrderListViewModel.STATE_LOADING);
    }

    @Test
    public void stoppedListPreparesToCloseAndClosesPage() throws Exception {
        launch();
        // Once the activity is stopped, 30 s pass with no second request and the close LiveData
        // moves to status 2; after 180 s more, the activity finishes.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(1, routes.listRequests());
        assertEquals(2, viewModel().getCloseLiveData().getValue().getStatus());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(180));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void grabbedOrderLeavesListAndFailedGrabRefreshesToo() throws Exception {
        launch();
        // The grab button carries its order as its tag. Grabbing row 1 leads to a second list
        // request, after which two rows remain and row 1 shows another order.
        View grab = row(1).findViewById(R.id.grabButton);
        InstantOrder first = (InstantOrder) grab.getTag();
        grab.performClick();
        MainLooper.await(() -> routes.listRequests() == 2 && state() != InstantOrderListViewModel.STATE_LOADING);
        RecyclerView list = controller.get().findViewById(R.id.orderList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("机场 → 南门  58元", ((TextView) row(1).findViewById(R.id.orderText)).getText().toString());

        // Grabbing the order already taken also leads to a refresh, the third request, and the
        // list still has two rows.
        viewModel().grab(first);
        MainLooper.await(() -> routes.listRequests() == 3 && state() != InstantOrderListViewModel.STATE_LOADING);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void speedDialogShowsAndOnlineStatusUpdatesOnlyWhileResumed() throws Exception {
        // A reply with speed intercept info shows its content in an alert at launch. Confirming
        // the alert asks for the list again, and the online status in that reply turns the driver
        // online and shows its content in a new alert.
        serve("{\"errno\": 0, \"data\": {\"speed_intercept_info\": {\"title\": \"请减速\", \"content\": \"车速过快\"}}}");
        launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("车速过快", shadowOf(dialog).getMessage().toString());
        serve("{\"errno\": 0, \"data\": {\"online_status\": {\"online\": true, \"content\": \"请先完成培训\"}}}");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.await(() -> routes.listRequests() == 2 && state() != InstantOrderListViewModel.STATE_LOADING);
        assertTrue(OnlineStateService.getInstance().isOnline());
        assertEquals("请先完成培训", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // While paused, the 30 s refresh still fetches a reply saying offline, yet online stays
        // true, because the status is applied only while resumed.
        serve("{\"errno\": 0, \"data\": {\"online_status\": {\"online\": false}}}");
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        MainLooper.await(() -> routes.listRequests() == 3 && state() != InstantOrderListViewModel.STATE_LOADING);
        assertTrue(OnlineStateService.getInstance().isOnline());
    }

    @Test
    public void failedSpeedAcquireShowsItsMessageAsDialog() throws Exception {
        // The content of speed_unknown_info becomes the dialog message.
        serve("{\"errno\": 0, \"data\": {\"speed_unknown_info\": {\"title\": \"无法获取车速\", \"content\": \"请开启定位\"}}}");
        launch();
        assertEquals("请开启定位", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void disallowBringsInterceptPageInWithTextsAndAdvantages() throws Exception {
        launchFenced();
        // The intercept page fills contentView with the fence title and content, the advantage
        // title, and a first advantage row that has a drawable icon.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.contentView).getVisibility());
        assertEquals("暂停接单", ((TextView) controller.get().findViewById(R.id.timeFenceTitle)).getText().toString());
        assertEquals("高峰时段不可接单", ((TextView) controller.get().findViewById(R.id.timeFenceContent)).getText().toString());
        assertEquals("接单权益", ((TextView) controller.get().findViewById(R.id.advantageTitle)).getText().toString());
        ListView advantages = controller.get().findViewById(R.id.advantageList);
        View item = advantages.getAdapter().getView(0, null, advantages);
        assertEquals("冲单奖励", ((TextView) item.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) item.findViewById(R.id.icon)).getDrawable());
    }

    @Test
    public void interceptPageLeavesWhenFenceEnds() throws Exception {
        launchFenced();
        // launchFenced already idled 1 s, so 5 more seconds pass the fence's count_down of 5. The
        // page is removed, its back callback is disabled and the list is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(controller.get().findViewById(R.id.contentView));
        assertFalse(controller.get().getOnBackPressedDispatcher().hasEnabledCallbacks());
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.orderList).getVisibility());
    }

    @Test
    public void backOnInterceptPageFinishesSelector() throws Exception {
        launchFenced();
        // While the page is shown, its back callback is enabled, and a back press finishes the
        // whole activity.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    /** Opens the selector while the order service answers a time fence of 5 seconds, and lets its page slide in. */
    private void launchFenced() throws Exception {
        serve("{\"errno\": 0, \"data\": {\"disable_info\": {\"title\": \"暂停接单\", \"content\": \"高峰时段不可接单\", "
                + "\"count_down\": 5, \"advantage_info\": {\"title\": \"接单权益\", \"items\": [{\"title\": \"冲单奖励\"}]}}}}");
        launch();
        // One second lets the page slide in; the enabled back callback shows that it is in place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(controller.get().getOnBackPressedDispatcher().hasEnabledCallbacks());
    }

    private void launch() throws Exception {
        // setup runs create, start and resume. Waiting for one counted request and a state other
        // than loading means the first reply is on screen.
        controller = Robolectric.buildActivity(OrderSelectorActivity.class).setup();
        MainLooper.await(() -> routes.listRequests() == 1 && state() != InstantOrderListViewModel.STATE_LOADING);
    }

    private View row(int position) {
        RecyclerView list = controller.get().findViewById(R.id.orderList);
        // Measuring and laying out at 1080×1920 makes the RecyclerView bind rows, so that
        // findViewHolderForAdapterPosition has a holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the state view, which fetches the list again, and gives the state text that follows. */
    private String retry() throws Exception {
        // Counting requests first lets the wait tell the new reply from the old one; a network
        // error ends the wait without a new counted request.
        int requests = routes.listRequests();
        TextView state = controller.get().findViewById(R.id.orderListState);
        state.performClick();
        MainLooper.await(() -> state() != InstantOrderListViewModel.STATE_LOADING
                && (state() == InstantOrderListViewModel.STATE_NETWORK_ERROR || routes.listRequests() > requests));
        return state.getText().toString();
    }

    private InstantOrderListViewModel viewModel() {
        // The activity's first fragment wraps the list fragment as its first child. A
        // ViewModelProvider scoped to that child returns the view model the list itself uses.
        Fragment wrapper = controller.get().getSupportFragmentManager().getFragments().get(0);
        Fragment list = wrapper.getChildFragmentManager().getFragments().get(0);
        return new ViewModelProvider(list).get(InstantOrderListViewModel.class);
    }

    private int state() {
        Integer state = viewModel().getPageStateLiveData().getValue();
        // Before any state is posted the value is null; it counts as loading so that waits keep
        // going.
        return state == null ? InstantOrderListViewModel.STATE_LOADING : state;
    }

    private void serve(String json) throws Exception {
        // Names ending in .json are read from test resources under /orderselector/, and any other
        // text is written as literal JSON.
        if (json.endsWith(".json")) {
            json = new String(Files.readAllBytes(Paths.get(getClass().getResource("/orderselector/" + json).toURI())), "UTF-8");
        }
        Files.write(data, json.getBytes("UTF-8"));
    }
}
