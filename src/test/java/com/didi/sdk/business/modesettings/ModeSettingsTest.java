package com.didi.sdk.business.modesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.didi.sdk.business.api.KVStorageService;
import com.didi.sdk.business.api.KVStorageServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.modesettings.dest.ChooseDestDialogListener;
import com.didi.sdk.business.modesettings.dest.ChooseDestPageInitCallback;
import com.didi.sdk.business.modesettings.dest.DestPresenter;
import com.didi.sdk.business.modesettings.dest.DestView;
import com.didi.sdk.business.modesettings.dest.DestViewClickListener;
import com.didi.sdk.business.modesettings.dest.ItemAdapter;
import com.didi.sdk.business.modesettings.model.RealItems;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

/**
 * The destination page, its dialogs and the mode-settings tracking and status bar.
 */
@RunWith(RobolectricTestRunner.class)
public class ModeSettingsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    static class Place implements MapServiceProvider.Poi, Serializable {
    }

    @After
    public void dropToggles() {
        System.clearProperty("apollo.settings");
        Apollo.fetch();
    }

    @Test
    public void preferDistanceFromToggleAndChosenPoi() throws Exception {
        File settings = File.createTempFile("apollo", ".json");
        settings.deleteOnExit();
        Files.write(settings.toPath(), "{\"kfdriver_order_settings_prefer_distance\": {\"allow\": true, \"params\": {\"distance\": 5000}}}".getBytes());
        System.setProperty("apollo.settings", settings.getPath());
        Apollo.fetch();
        DestView view = new DestView(activity);
        DestPresenter.Companion.DistanceFilter filter = new DestPresenter.Companion.DistanceFilter();
        assertFalse(filter.onFilterDistance(activity, 5001, 1));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(filter.onFilterDistance(activity, 5000, 1));
        assertEquals(activity.getString(R.string.setting_mode_prefer_distant_order_desc, "5.0"),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());

        Place place = new Place();
        Intent data = new Intent().putExtra(ModeSettings.EXTRA_POI, place);
        view.getPresenter().onActivityResult(1001, Activity.RESULT_CANCELED, data);
        assertNull(view.getDest());
        view.getPresenter().onActivityResult(1001, Activity.RESULT_OK, data);
        assertSame(place, view.getDest());
    }

    @Test
    public void dialogListenersPageInsertAndSingleSelection() {
        DestView view = new DestView(activity);
        KVStorageServiceProvider.Storage store = KVStorageService.getInstance().getStore("dest_test");
        Ref.BooleanRef checked = new Ref.BooleanRef();
        checked.element = true;
        ChooseDestDialogListener remind = new ChooseDestDialogListener(view, store, checked);
        remind.onClick(1, 0, null);
        assertTrue(store.getBoolean("dest_no_remind", false));
        assertFalse(view.isDirect());
        remind.onClick(2, 0, null);
        assertTrue(view.isDirect());

        Dialog dialog = new Dialog(activity);
        dialog.show();
        view.setMDialog(dialog);
        new DestViewClickListener(view).onClick(2, 0, null);
        assertFalse(view.isDirect());
        new DestViewClickListener(view).onClick(3, 0, null);
        assertFalse(dialog.isShowing());

        View intercept = new View(activity);
        new ChooseDestPageInitCallback(view, intercept).onViewInit();
        assertSame(intercept, view.getChildAt(view.indexOfChild(view.findViewById(R.id.content)) + 1));

        List<RealItems.IsDirect> items = Arrays.asList(new RealItems.IsDirect(), new RealItems.IsDirect(), new RealItems.IsDirect());
        items.get(0).setSelected(1);
        ItemAdapter adapter = new ItemAdapter(items);
        ItemAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 2);
        holder.itemView.performClick();
        assertEquals(0, items.get(0).getSelected());
        assertEquals(1, items.get(2).getSelected());
    }

    @Test
    public void eventsReachOmegaAndStatusBarIsColoured() {
        ModeSettingsOmegaUtil.kf_orderFilter_switch_ck("dest", "on");
        Event last = Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
        assertEquals("kf_orderFilter_switch_ck", last.getName());
        assertEquals("mode_settings", last.getAttrs().get("page"));

        ModeSettingsConstants.adjustStatusBarStyle(activity);
        assertEquals(Color.WHITE, activity.getWindow().getStatusBarColor());
        ModeSettingsConstants.restoreStatusBarStyle(activity);
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
    }
}
