package com.didi.sdk.foundation.permission.model

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.PromptTexts
import java.lang.ref.WeakReference

/**
 * Location for the home page, order serving and the other location infos. A request goes through
 * the location service's check first; once granted, only a fully enabled location switch counts.
 */
class LocationPermission : AbsPermission() {

    interface Callback {
        fun onLocationOn(permission: Permission)

        fun onLocationOff(permission: Permission)

        fun onLocationNotSupported(permission: Permission)

        fun onLocationUnknown(permission: Permission)
    }

    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: Permission)

        fun onSwitchOff(permission: Permission)

        fun onGpsOnly(permission: Permission)

        fun onNetworkOnly(permission: Permission)
    }

    // The callbacks of the requests waiting for the location service's check, by request code
    private val callbacks = HashMap<Int, RequestCallback?>()

    override fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        callbacks[permission.requestCode] = callback
        ShowRequestDescRunnable(this, WeakReference(activity), permission.requestCode, permission).run()
    }

    /**
     * The location service's check stands for the description.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        val manager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        val switchCallback = LocationPermissionGrantedCallback(this, callback, activity)
        when {
            gps && network -> switchCallback.onSwitchOn(permission)
            gps -> switchCallback.onGpsOnly(permission)
            network -> switchCallback.onNetworkOnly(permission)
            else -> switchCallback.onSwitchOff(permission)
        }
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.onDenied(permission)
    }

    /**
     * The switch is off (0), GPS only (1) or network only (2): the caller hears a denial, and the
     * dialog leads to the location settings.
     */
    fun handleSwitchState(activity: FragmentActivity, callback: RequestCallback?, permission: Permission, state: Int) {
        callback?.onDenied(permission)
        val content = when (state) {
            0 -> R.string.location_switch_off
            1 -> R.string.location_switch_gps_only
            else -> R.string.location_switch_network_only
        }
        showPermissionDialog(activity, PromptTexts.getTitle(), PermissionStrings.getAsString(content),
            PermissionStrings.getAsString(R.string.cancel), null, PermissionStrings.getAsString(R.string.go_to_settings_page),
            Runnable { activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) })
    }

    fun reportSwitchOn(permission: Permission) {
        TrackService.getInstance().track("kf_location_switch_on_sw", mapOf("scene" to permission.scene))
    }

    /**
     * Tells the callback the location switch state as the location service gives it.
     */
    fun checkSwitchState(permission: Permission, callback: Callback) {
        LocationSwitchQueryTask(callback, permission)()
    }

    companion object {
        private val instance by lazy(LocationPermissionFactory)

        @JvmStatic
        fun get(): LocationPermission = instance

        /**
         * Asks for [desc] once the location service's check has passed, for the caller that
         * waits under [requestCode]; a collected activity asks nothing.
         */
        @JvmStatic
        fun requestPermission(activityRef: WeakReference<FragmentActivity>, checker: LocationPermission, requestCode: Int, desc: Permission) {
            val activity = activityRef.get() ?: return
            checker.request(activity, desc, checker.callbacks.remove(requestCode))
        }
    }

    private fun request(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        super.requestPermission(activity, permission, callback)
    }
}
