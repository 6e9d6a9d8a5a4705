/*
 * Drives the camera, microphone, phone-state, location and storage permission classes against a
 * Robolectric activity. Each system request is answered by hand, and buttons are pressed on the
 * dialogs that follow. The answer helper fakes the system reply through the activity result and
 * press clicks a dialog button; both idle the main looper so posted work runs before the next
 * assertion. Outcomes are collected as strings in events, or in per-test lists for the location
 * and storage callbacks, and compared in order. The microphone test also reads tracked events and
 * points Apollo.fetch at a temporary settings file.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.PermissionCallback
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.PromptTexts
import com.didi.sdk.foundation.permission.R
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.omega.sdk.Omega
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PermissionsTest {
    /**
     * setup takes the activity through create, start and resume, so dialogs can show on it and it
     * can receive results.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val events = mutableListOf<String>()
    /**
     * Each grant or denial appends one word, so a test can assert the full sequence, for example
     * [denied, granted] after a denial and a later grant.
     */
    private val callback = object : RequestCallback {
        override fun onGranted(permission: Permission) { events += "granted" }
        override fun onDenied(permission: Permission) { events += "denied" }
    }

    /**
     * Runs only tasks already due on the main looper and does not move the clock; delayed work
     * needs idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Answers the last request the way the system does, through the activity's result.
     */
    private fun answer(granted: Boolean) {
        // Uses the last request the activity issued. Granting on the application first means a
        // later checkSelfPermission sees the permission as held.
        val request = shadowOf(activity).lastRequestedPermission
        if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // Replies to the started request intent with RESULT_OK, carrying the requested names and a
        // single result value, so it answers as if the request held one permission.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED)))
        idle()
    }

    /**
     * Throws if no alert dialog has been shown yet.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        idle()
    }

    private fun message() = shadowOf(dialog()).message.toString()

    /**
     * Keeps only kf_audio_record_sw events and renders each as type/param from its attributes, so
     * tests compare short strings such as "12/2".
     */
    private fun recordEvents() = Omega.getTrackedEvents().filter { it.name == "kf_audio_record_sw" }.map { "${it.attrs["type"]}/${it.attrs["param"]}" }

    @Test
    fun cameraGrantedReportsAndDeniedOffersNotOpenAndGoOpen() {
        val camera = CameraPermission.get()
        camera.requestPermission(activity, camera.getOnScanCode(), callback)
        idle()
        // A prompt dialog with PromptTexts.getMessage() shows before the system is answered.
        assertEquals(PromptTexts.getMessage(), message())
        answer(false)
        // After the denial the latest dialog's message is PromptTexts.negativeText, and its
        // negative button ends in denied.
        assertEquals(PromptTexts.negativeText, message())
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("denied"), events)

        camera.requestPermission(activity, camera.getOnFaceVerify(), callback)
        idle()
        answer(false)
        val first = shadowOf(activity).lastRequestedPermission
        // The positive button starts a fresh system request, which shows as a different request
        // object. Granting that request yields granted.
        press(DialogInterface.BUTTON_POSITIVE)
        assertNotSame(first, shadowOf(activity).lastRequestedPermission)
        answer(true)
        assertEquals(listOf("denied", "granted"), events)
    }

    @Test
    fun microphoneDeniedShowsTheSceneDialogAndGrantedClearsIt() {
        val record = RecordPermission.get()
        // The microphone starts out not granted, so the request goes to the system.
        assertFalse(record.checkSelfPermission())
        record.requestPermission(activity, record.getOnStartOff(), callback)
        answer(false)
        // Here denied is already in events while the start-off dialog is showing, before any
        // button is pressed.
        assertEquals(PromptTexts.getStartOffContent(), message())
        assertEquals(listOf("denied"), events)
        press(DialogInterface.BUTTON_POSITIVE)
        // The positive button opens the app details settings screen.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        record.requestPermission(activity, record.getOnListeningOrder(), callback)
        answer(false)
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        // A second request for the same scene, answered with a grant, dismisses the dialog left by
        // the earlier denial.
        record.requestPermission(activity, record.getOnListeningOrder(), callback)
        answer(true)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("denied", "denied", "granted"), events)
        assertTrue(record.checkSelfPermission())
    }

    @Test
    fun microphoneRequestCodeFormTimesTheStartOffDialogOutAfterTheLongestDenial() {
        val startOff = RecordPermission.get().getOnStartOff()
        // Runs the request task directly, with no answer to a system request, yet the start-off
        // dialog and denied both appear after idle.
        PermissionRequestTask(RecordPermission.get(), activity, startOff, callback).run()
        idle()
        assertEquals(PromptTexts.getStartOffContent(), message())
        assertEquals(listOf("denied"), events)
        // Moves the clock three minutes so delayed main-looper work runs. The last two tracked
        // record events are then expected to be 12/2 and then 12/5.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.MINUTES)
        assertEquals(listOf("12/2", "12/5"), recordEvents().takeLast(2))

        val settings = File.createTempFile("apollo", ".json")
        // Sets max_deny_duration to 5000 in a temporary settings file, which Apollo.fetch reads
        // through the apollo.settings property.
        settings.writeText("""{"kf_audio_record_config": {"allow": true, "params": {"max_deny_duration": 5000}}}""")
        System.setProperty("apollo.settings", settings.path)
        Apollo.fetch()
        PermissionRequestTask(RecordPermission.get(), activity, startOff, callback).run()
        idle()
        // The clock moves 5 s, matching the 5000 configured, and the same two record events are
        // expected last.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        // Clears the property and fetches again so later tests read the default settings.
        System.clearProperty("apollo.settings")
        Apollo.fetch()
        assertEquals(listOf("12/2", "12/5"), recordEvents().takeLast(2))
    }

    @Test
    fun phoneStateDeniedReportsAndGoOpenAsksAgain() {
        val phone = PhoneInfoPermission.get()
        phone.requestPermission(activity, phone.getOnH5Take(), callback)
        idle()
        answer(false)
        assertEquals(listOf("denied"), events)
        // After the denial, the positive button asks the system again, and granting that request
        // reports granted.
        press(DialogInterface.BUTTON_POSITIVE)
        answer(true)
        assertEquals(listOf("denied", "granted"), events)
    }

    @Test
    fun locationGrantedCountsOnlyAFullSwitch() {
        val location = LocationPermission.get()
        val manager = shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // The system denies this first request for LocationPermissionItem.
        location.requestPermission(activity, LocationPermissionItem(), callback)
        answer(false)
        assertEquals(listOf("denied"), events)

        // With fine location held and both GPS and network providers on, the next request reports
        // granted at once, with no answer or idle.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        location.requestPermission(activity, LocationHomePagePermission(), callback)
        assertEquals(listOf("denied", "granted"), events)

        // Turning the network provider off makes the same request report denied and show a dialog
        // about network location, even though the permission is still held.
        manager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        location.requestPermission(activity, LocationHomePagePermission(), callback)
        idle()
        assertEquals(listOf("denied", "granted", "denied"), events)
        assertEquals("请在设置中开启网络定位，以便准确定位", message())

        val states = mutableListOf<String>()
        val switchCallback = object : LocationPermission.Callback {
            override fun onLocationOn(permission: Permission) { states += "on" }
            override fun onLocationOff(permission: Permission) { states += "off" }
            override fun onLocationNotSupported(permission: Permission) { states += "not supported" }
            override fun onLocationUnknown(permission: Permission) { states += "unknown" }
        }
        // With GPS on and network off, checkSwitchState still reports on, though the request above
        // counted that state as denied. With both providers off it reports off.
        LocationPermission.get().checkSwitchState(LocationHomePagePermission(), switchCallback)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        LocationPermission.get().checkSwitchState(LocationHomePagePermission(), switchCallback)
        assertEquals(listOf("on", "off"), states)
    }

    @Test
    fun storageDenialReachesOnPermissionDenied() {
        val results = mutableListOf<String>()
        // Storage uses PermissionCallback, whose methods differ from RequestCallback's.
        val storageCallback = object : PermissionCallback {
            override fun onPermissionGranted(permission: Permission) { results += "granted" }
            override fun onPermissionDenied(permission: Permission) { results += "denied" }
        }
        SdCardPermission.get().checkPermission(activity, SdCardScanQrPermission(), storageCallback)
        answer(false)
        // The denial reaches onPermissionDenied once the dialog's negative button is pressed.
        press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals(listOf("denied"), results)
    }

    @Test
    fun appSettingsThatCannotOpenToastTheWayThere() {
        // Makes startActivity throw when no activity can handle the intent, so the settings screen
        // cannot open.
        shadowOf(activity.application).checkActivities(true)
        RecordPermission.get().openAppSettings(activity)
        idle()
        // The expected toast text is this resource formatted with the app name, and exactly one
        // view in the toast must carry it.
        val text = activity.getString(R.string.pls_go_settings_by_yourself, AppInfoService.getInstance().appName)
        val found = ArrayList<View>()
        ShadowToast.getLatestToast().view!!.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, found.size)
    }
}
