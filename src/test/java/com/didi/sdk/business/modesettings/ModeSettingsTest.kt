/*
 * Drives the destination mode settings on a Robolectric activity. An Apollo toggle file sets the
 * preferred-distance limit used by the distance filter, and the presenter takes a chosen place
 * from an activity result. Dialog click listeners flip the view's direct flag, an item adapter
 * keeps a single item selected, and the tracking and status-bar helpers are checked by what they
 * leave behind. Each test builds its own DestView, and the toggle property is cleared after every
 * test so the next one fetches toggles without the file.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import com.didi.sdk.business.api.KVStorageService
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.dest.ChooseDestDialogListener
import com.didi.sdk.business.modesettings.dest.ChooseDestPageInitCallback
import com.didi.sdk.business.modesettings.dest.DestPresenter
import com.didi.sdk.business.modesettings.dest.DestView
import com.didi.sdk.business.modesettings.dest.DestViewClickListener
import com.didi.sdk.business.modesettings.dest.ItemAdapter
import com.didi.sdk.business.modesettings.model.RealItems
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * The destination page, its dialogs and the mode-settings tracking and status bar.
 */
@RunWith(RobolectricTestRunner::class)
class ModeSettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own created and resumed
     * activity to host its views and dialogs.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * An empty poi that is also Serializable, so it can go into an Intent as an extra; assertSame
     * later checks that the presenter hands on this same object.
     */
    class Place : MapServiceProvider.Poi, Serializable

    @After
    fun dropToggles() {
        // Removing the property and fetching again means the next test sees toggles fetched
        // without the temporary file.
        System.clearProperty("apollo.settings")
        Apollo.fetch()
    }

    @Test
    fun preferDistanceFromToggleAndChosenPoi() {
        val settings = File.createTempFile("apollo", ".json").apply { deleteOnExit() }
        // The toggle allows the filter and gives it a distance parameter of 5000, the limit tested
        // below.
        settings.writeText("""{"kfdriver_order_settings_prefer_distance": {"allow": true, "params": {"distance": 5000}}}""")
        System.setProperty("apollo.settings", settings.path)
        Apollo.fetch()
        val view = DestView(activity)
        val filter = DestPresenter.Companion.DistanceFilter()
        // With 5001, one past the toggle's 5000, the filter returns false and shows no dialog; at
        // exactly 5000 it returns true and shows an alert whose message has 5000 formatted as 5.0.
        assertFalse(filter.onFilterDistance(activity, 5001, 1))
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(filter.onFilterDistance(activity, 5000, 1))
        assertEquals(activity.getString(R.string.setting_mode_prefer_distant_order_desc, "5.0"),
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).message.toString())

        val place = Place()
        val data = Intent().putExtra(ModeSettings.EXTRA_POI, place)
        // The same request code is used both times: a cancelled result leaves dest unset, and only
        // RESULT_OK stores the place.
        view.presenter.onActivityResult(1001, Activity.RESULT_CANCELED, data)
        assertNull(view.dest)
        view.presenter.onActivityResult(1001, Activity.RESULT_OK, data)
        assertSame(place, view.dest)
    }

    @Test
    fun dialogListenersPageInsertAndSingleSelection() {
        val view = DestView(activity)
        val store = KVStorageService.getInstance().getStore("dest_test")
        // The BooleanRef starts at true; with it, button 1 saves the no-remind flag in the store
        // and leaves isDirect false, and button 2 sets isDirect.
        val remind = ChooseDestDialogListener(view, store, Ref.BooleanRef().apply { element = true })
        remind.onClick(1, 0, null)
        assertTrue(store.getBoolean("dest_no_remind", false))
        assertFalse(view.isDirect)
        remind.onClick(2, 0, null)
        assertTrue(view.isDirect)

        // A showing dialog is needed so that button 3 can be seen to dismiss it; before that,
        // button 2 turns isDirect back off.
        view.mDialog = Dialog(activity).apply { show() }
        DestViewClickListener(view).onClick(2, 0, null)
        assertFalse(view.isDirect)
        DestViewClickListener(view).onClick(3, 0, null)
        assertFalse(view.mDialog!!.isShowing)

        val intercept = View(activity)
        // The callback places the intercept view directly after the content view among the
        // DestView's children.
        ChooseDestPageInitCallback(view, intercept).onViewInit()
        assertSame(intercept, view.getChildAt(view.indexOfChild(view.findViewById(R.id.content)) + 1))

        // Item 0 starts selected; clicking the row bound at position 2 must clear it and select
        // item 2, leaving 0, 0, 1.
        val items = List(3) { RealItems.IsDirect() }
        items[0].selected = 1
        val adapter = ItemAdapter(items)
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 2)
        holder.itemView.performClick()
        assertEquals(listOf(0, 0, 1), items.map { it.selected })
    }

    @Test
    fun eventsReachOmegaAndStatusBarIsColoured() {
        // The tracked event keeps its name, and the page attribute is set to mode_settings.
        ModeSettingsOmegaUtil.kf_orderFilter_switch_ck("dest", "on")
        val last = Omega.getTrackedEvents().last()
        assertEquals("kf_orderFilter_switch_ck", last.name)
        assertEquals("mode_settings", last.attrs["page"])

        // Adjusting paints the status bar white, and restoring then sets it to transparent.
        ModeSettingsConstants.adjustStatusBarStyle(activity)
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        ModeSettingsConstants.restoreStatusBarStyle(activity)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }
}
