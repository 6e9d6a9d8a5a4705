/*
 * Hosts CustomWidthPopupWebViewFragment in a plain FragmentActivity, with a popup banner item
 * holding a URL, a ratio of 0.5 and a banner_id. The test checks the close button layout, the
 * hidden placeholder, the web container size and the loaded URL. It then checks the listener
 * callbacks and the Omega events tracked for show and click. A second test checks that
 * ImageCornerRunnable clips an ImageView to a rounded outline.
 */
package com.peltelin.driver.home.banner.internal.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Outline;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.onehybrid.container.FusionWebView;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;
import com.peltelin.driver.R;
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener;
import com.peltelin.driver.home.banner.model.PopupBannerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupBannerTest {

    @Test
    public void showsTheBannerPageInAPopupAndReportsItsEvents() {
        PopupBannerItem.Data data = new PopupBannerItem.Data("https://banner.test/p", 0.5f,
                Collections.singletonMap("banner_id", "b1"));
        CustomWidthPopupWebViewFragment fragment = CustomWidthPopupWebViewFragment.Companion.newInstance(data);
        List<String> events = new ArrayList<>();
        fragment.registerEventListener$driver(new ChildBannerEventListener() {
            @Override
            public void onBannerEvent(PopupBannerItem.Data d) {
                events.add("event " + d.getUrl());
            }

            @Override
            public void onCloseAll() {
                events.add("close all");
            }
        });
        // Taking the event count first means only events tracked from here on are compared,
        // whatever earlier code tracked.
        int tracked = Omega.getTrackedEvents().size();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, and the idle then runs any work it posted
        // to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        View root = fragment.requireView();
        ViewGroup.MarginLayoutParams close = (LinearLayout.LayoutParams) root.findViewById(R.id.iv_close).getLayoutParams();
        assertEquals(36, close.width);
        assertEquals(5, close.topMargin);
        assertEquals(View.GONE, root.findViewById(R.id.view_placeholder).getVisibility());
        ViewGroup container = root.findViewById(R.id.web_container);
        // The container is the screen width minus 10 pixels; its height is that width times the
        // 0.5 ratio, checked as width / 2. A 320-pixel screen, for example, gives 310 by 155.
        int width = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels - 10;
        assertEquals(width, container.getLayoutParams().width);
        assertEquals(width / 2, container.getLayoutParams().height);
        FusionWebView webView = (FusionWebView) container.getChildAt(0);
        assertEquals("https://banner.test/p", shadowOf(webView.getWebView()).getLastLoadedUrl());

        // The close click and onClickBanner each pass the item to onBannerEvent, and closeAll
        // reaches onCloseAll, giving the three entries in that order.
        root.findViewById(R.id.iv_close).performClick();
        fragment.onClickBanner();
        fragment.closeAll();
        assertEquals(List.of("event https://banner.test/p", "event https://banner.test/p", "close all"), events);
        List<Event> all = Omega.getTrackedEvents();
        // Exactly two new events are tracked: "show" when the banner appears and "click" from
        // onClickBanner. Neither the close click nor closeAll tracks anything.
        assertEquals(2, all.size() - tracked);
        assertEquals("b1", all.get(tracked).getAttrs().get("banner_id"));
        assertEquals("show", all.get(tracked).getAttrs().get("action"));
        assertEquals("click", all.get(tracked + 1).getAttrs().get("action"));
    }

    @Test
    public void roundsTheImageBy18dp() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        // Laying the view out gives it real bounds, which the outline provider needs to compute
        // its outline.
        image.layout(0, 0, 100, 60);
        new ImageCornerRunnable(image).run();
        Outline outline = new Outline();
        image.getOutlineProvider().getOutline(image, outline);
        assertTrue(image.getClipToOutline());
        assertEquals(18f, outline.getRadius(), 0f);
    }
}
