/*
 * Handles the microphone (RECORD_AUDIO) permission as one shared instance, checking whether it is
 * granted and reacting to grant and denial results. Each result handler queues its work through
 * ThreadUtils.post instead of running inline. On denial, the permission's scene number picks which
 * settings dialog to show, and that dialog is stored per scene in a weak map. A later grant, or a
 * fresh dialog for the same scene, dismisses it through clearRelatedDialog.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.foundation.permission.PermissionChecker
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.PromptTexts
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class RecordPermission : AbsPermission(), PermissionServiceProvider.RecordPermission {
    companion object {

        /**
         * Scene codes read from Permission.scene in handlePermissionDenied; any other value shows
         * no dialog, though onDenied is still called.
         */
        const val SCENE_JS_CALL = 0
        const val SCENE_LISTENING_ORDER = 1
        const val SCENE_START_OFF = 2
        const val SCENE_TRIP_RECORD = 3

        /**
         * 暴露出JvmStatic方法，以便RecordPermission在Java中使用
         * get：RecordPermission实例
         */
        @JvmStatic
        fun get(): RecordPermission {
            return instance
        }

        /**
         * Built by RecordPermissionFactory on the first get() call; Kotlin's default lazy mode is
         * synchronized, so concurrent first calls share one instance.
         */
        private val instance by lazy(RecordPermissionFactory)

        fun trackRecordEvent(type: Int, param: String) {
            // The safe call on tracker means nothing is recorded while no tracker is set.
            RecordService.getInstance().tracker?.track(type, param)
        }
    }

    internal val tripDialogTimeoutTask: Runnable = ReportRunnable

    // Open dialogs keyed by permission scene
    internal val dialogs = WeakHashMap<Int, WeakReference<DialogFragment>>()

    override fun checkSelfPermission(): Boolean {
        return PermissionChecker.hasPermission(ContextProviderService.getInstance().context, Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Ignores the passed permission and runs the granted path with the default callback and
     * permission from PromptTexts, so no request description is shown here.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        handlePermissionGranted(activity, PromptTexts.getDefaultCallback(), PromptTexts.getDefaultPermission())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        trackRecordEvent(4, "1")
        // The stale denial dialog for this scene is dismissed before the caller hears onGranted.
        ThreadUtils.post {
            clearRelatedDialog(permission)
            callback?.onGranted(permission)
        }
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        trackRecordEvent(4, "1")

        ThreadUtils.post {
            // For example, scene 2 opens showStartOffInterceptDialog, while scene 7 falls to else,
            // so nothing is stored and only onDenied runs.
            val dialog = when (permission.scene) {
                SCENE_JS_CALL -> showJsCallTipsDialog(activity, callback, permission)
                SCENE_LISTENING_ORDER -> showAutoEndOffDialog(activity, callback, permission)
                SCENE_START_OFF -> showStartOffInterceptDialog(activity, callback, permission)
                SCENE_TRIP_RECORD -> showTripRecordDialog(activity, callback, permission)
                else -> null
            }
            if (dialog != null) {
                // Stored after the show method's own clearRelatedDialog call, so that call only
                // dismisses the previous dialog, never this one.
                dialogs[permission.scene] = WeakReference(dialog)
            }
            callback?.onDenied(permission)
        }
    }

    internal fun showTripRecordDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? {
        // Dismisses any dialog still open for this scene so two dialogs for one scene are not
        // stacked.
        clearRelatedDialog(permission)

        // Unlike the other three dialogs, this one passes null as the cancel action, so cancelling
        // runs no extra task.
        return showPermissionDialog(
            activity, PermissionStrings.getAsString(R.string.kf_mic_permission_tips_dialog_title),
            PermissionStrings.getAsString(R.string.kf_mic_permission_tips_dialog_content_for_trip_check),
            PermissionStrings.getAsString(R.string.cancel), null,
            PermissionStrings.getAsString(R.string.go_to_settings_page),
            RecordPermissionRunnable(this, activity, permission, callback)

        )
    }

    internal fun showJsCallTipsDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? {
        clearRelatedDialog(permission)
        return showPermissionDialog(
            activity, PromptTexts.getTitle(), PromptTexts.getContent(),
            PermissionStrings.getAsString(R.string.cancel), RecordPermissionLogTask,
            PermissionStrings.getAsString(R.string.go_to_settings_page),
            RecordPermissionStatRunnable(this, activity, permission, callback)
        )
    }

    internal fun showAutoEndOffDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? {
        clearRelatedDialog(permission)
        return showPermissionDialog(
            activity, PromptTexts.getTitle(), PromptTexts.getAutoEndOffContent(),
            PermissionStrings.getAsString(R.string.cancel), RecordReportTask,
            PermissionStrings.getAsString(R.string.go_to_settings_page),
            AutoEndOffSettingsAction(this, activity, permission, callback)
        )
    }

    internal fun showStartOffInterceptDialog(activity: FragmentActivity, callback: RequestCallback?, permission: Permission): DialogFragment? {
        clearRelatedDialog(permission)
        // Cancel runs DenyFullRecordCancelTask with this instance, while confirm runs
        // StartOffSettingsAction.
        return showPermissionDialog(
            activity, PromptTexts.getTitle(), PromptTexts.getStartOffContent(),
            PermissionStrings.getAsString(R.string.cancel), DenyFullRecordCancelTask(this),
            PermissionStrings.getAsString(R.string.go_to_settings_page),
            StartOffSettingsAction(this, activity, permission, callback)
        )
    }

    /**
     * The form keyed by the request code, as PermissionChecker hands the result on.
     */
    override fun handlePermissionGranted(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        // Same result as the overload above with the argument order swapped. The work is wrapped
        // in task objects that receive this instance rather than in a lambda.
        ThreadUtils.post(Runnable(RecordPermissionGrantedTask(this, callback, permission)))
    }

    override fun handlePermissionDenied(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        ThreadUtils.post(Runnable(RecordPermissionDeniedTask(this, permission, callback, activity)))
    }

    override fun clearRelatedDialog(permission: Permission) {
        // The entry is removed before dismissing, and dismissAllowingStateLoss still dismisses
        // after the activity has saved its state.
        dialogs[permission.scene]?.also {
            dialogs.remove(permission.scene)
            it.get()?.dismissAllowingStateLoss()
        }
    }

    /**
     * Each getter returns a new Permission object on every call, so callers never share one
     * between requests.
     */
    override fun getOnJsCall(): Permission = RecordPermissionItem()

    override fun getOnListeningOrder(): Permission = RecordPermissionOrder()

    override fun getOnStartOff(): Permission {
        return RecordAudioPermission()
    }

    override fun getOnStartRecord(): Permission {
        return RecordPermissionInfo()
    }
}
