/*
 * Runs after a recording permission is denied. It first clears any dialog tied to the permission,
 * then notifies the optional callback. It then shows a dialog chosen by the permission's scene
 * through the given RecordPermission and stores that dialog in RecordPermission.dialogs, so a
 * later grant or denial can clear it. For scenes 0 to 2 it logs a stat event with value "2" when a
 * dialog appeared and "0" when none did.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.OnlineStateService
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.RecordService
import com.didi.sdk.business.api.TrackService
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.WeakReference

internal class RecordPermissionDeniedTask(private val recordPermission: RecordPermission, private val permission: PermissionServiceProvider.Permission, private val callback: PermissionServiceProvider.RequestCallback?, private val activity: FragmentActivity) : Function0<Unit> {
    override fun invoke() {
        runDeniedAction()
    }

    private fun runDeniedAction() {
        // Runs before any new dialog is shown, so whatever it does to the entry stored for this
        // scene happens before that entry is replaced below.
        recordPermission.clearRelatedDialog(permission)
        // The callback may be null; then no one is notified, but a dialog can still be shown and
        // stored.
        callback?.onDenied(permission)
        var dialog: DialogFragment? = null
        // Scenes other than 0 to 3 show no dialog, so nothing is stored below.
        when (permission.scene) {
            RecordPermission.SCENE_JS_CALL -> {
                dialog = recordPermission.showJsCallTipsDialog(activity, callback, permission)
                if (dialog != null) {
                    // Only the JS-call scene sends this extra track event, and only when its
                    // dialog was shown.
                    RecordPermission.trackRecordEvent(6, "2")
                    TrackService.getInstance().track("kf_home_orderInErrCard_sw", mapOf("page" to "home"))
                } else {
                    RecordPermission.trackRecordEvent(6, "0")
                }
            }
            RecordPermission.SCENE_LISTENING_ORDER -> {
                dialog = recordPermission.showAutoEndOffDialog(activity, callback, permission)
                // The online state is refreshed in this scene whether or not a dialog appeared.
                OnlineStateService.getInstance().updateState(OnlineStateServiceProvider.queryOnlineState())
                if (dialog != null) {
                    RecordPermission.trackRecordEvent(7, "2")
                } else {
                    RecordPermission.trackRecordEvent(7, "0")
                }
            }
            RecordPermission.SCENE_START_OFF -> {
                dialog = recordPermission.showStartOffInterceptDialog(activity, callback, permission)
                if (dialog != null) {
                    RecordPermission.trackRecordEvent(12, "2")
                    val service = RecordService.getInstance()
                    val config = service.getConfig()
                    if (config != null) {
                        // The timeout task is scheduled only when a dialog appeared and a config
                        // exists, with the config's maximum deny duration as the delay. With a
                        // null config, no timeout is posted.
                        ThreadUtils.postDelayed(recordPermission.tripDialogTimeoutTask, config.getMaxPermisDenyDuration())
                    }
                } else {
                    RecordPermission.trackRecordEvent(12, "0")
                }
            }
            RecordPermission.SCENE_TRIP_RECORD -> {
                // Unlike scenes 0 to 2, this branch logs no stat event.
                dialog = recordPermission.showTripRecordDialog(activity, callback, permission)
            }
        }
        // Remember the shown dialog by scene, as clearRelatedDialog looks it up
        if (dialog != null) {
            // Held weakly so this map alone does not keep the dialog alive; a later dialog with
            // the same scene replaces the entry.
            recordPermission.dialogs.put(permission.scene, WeakReference(dialog))
        }
    }
}
