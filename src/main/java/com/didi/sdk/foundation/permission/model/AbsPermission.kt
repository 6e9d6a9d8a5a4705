package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.AppNameProvider
import com.didi.sdk.foundation.permission.PermissionChecker.hasPermission
import com.didi.sdk.foundation.permission.SettingsPromptRunnable
import java.lang.ref.WeakReference

/**
 * Asks the activity for one runtime permission and hands the result to PermissionCallbackWrapper.
 * While the system asks, the checker's description shows; it and the other dialogs that a checker
 * shows are remembered, so that the next result closes them.
 */
abstract class AbsPermission : PermissionChecker {

    private var dialog: WeakReference<DialogFragment>? = null

    /**
     * A permission already held is handled as granted at once, without asking.
     */
    open fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        val wrapper = PermissionCallbackWrapper(this, activity, callback)
        if (hasPermission(activity, permission.string)) {
            wrapper.onPermissionGranted(permission)
            return
        }
        performShowPermissionRequestDesc(activity, permission)
        var launcher: ActivityResultLauncher<String>? = null
        launcher = activity.activityResultRegistry.register(
            "${javaClass.name}#${permission.requestCode}", ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            if (granted) wrapper.onPermissionGranted(permission) else wrapper.onPermissionDenied(permission)
        }
        launcher.launch(permission.string)
    }

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    override fun handlePermissionGranted(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        handlePermissionGranted(activity, callback, permission)
    }

    /**
     * A denial handed on to the checker asks again.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        requestPermission(activity, permission, callback)
    }

    open fun clearRelatedDialog(activity: FragmentActivity) {
        dialog?.get()?.dismissAllowingStateLoss()
        dialog = null
    }

    /**
     * A button shows only with its text; a finishing activity shows nothing and gets null.
     */
    fun showPermissionDialog(
        activity: FragmentActivity, title: String, message: String,
        negativeText: String? = null, negative: Runnable? = null,
        positiveText: String? = null, positive: Runnable? = null,
        cancel: Runnable? = null
    ): DialogFragment? {
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        val fragment = PermissionDialog(title, message, negativeText, negative, positiveText, positive, cancel)
        activity.supportFragmentManager.beginTransaction().add(fragment, PermissionDialog::class.java.name).commitAllowingStateLoss()
        dialog = WeakReference(fragment)
        return fragment
    }

    /**
     * The app's page in the system settings; where none opens, a toast tells the driver to go there.
     */
    fun openAppSettings(activity: FragmentActivity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        } catch (e: ActivityNotFoundException) {
            SettingsPromptRunnable(activity.applicationContext, AppNameProvider()).run()
        }
    }

    /**
     * Its actions can't be saved, so a dialog recreated from saved state closes itself.
     */
    class PermissionDialog(
        private val title: String? = null, private val message: String? = null,
        private val negativeText: String? = null, private val negative: Runnable? = null,
        private val positiveText: String? = null, private val positive: Runnable? = null,
        private val cancel: Runnable? = null
    ) : DialogFragment() {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            if (savedInstanceState != null) {
                dismissAllowingStateLoss()
            }
            return AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(message)
                .setNegativeButton(negativeText) { _, _ -> negative?.run() }
                .setPositiveButton(positiveText) { _, _ -> positive?.run() }
                .create()
        }

        override fun onCancel(dialog: DialogInterface) {
            super.onCancel(dialog)
            cancel?.run()
        }
    }
}
