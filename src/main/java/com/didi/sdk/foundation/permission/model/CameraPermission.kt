/*
 * Camera permission model built on AbsPermission: before a request it shows an explanatory dialog,
 * it passes grants straight to the caller's callback, and on denial it offers a dialog to give up
 * or retry. Three getters hand out permission descriptors for the H5 photo, face verification and
 * scan-code cases. One shared instance is created lazily through CameraPermissionFactory and
 * reached with get().
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.PromptTexts
import com.didi.sdk.foundation.permission.R

class CameraPermission : AbsPermission(), PermissionServiceProvider.CameraPermission {
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        showPermissionDialog(activity, PromptTexts.getTitle(), PromptTexts.getMessage())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // A null callback means the grant is dropped without notice.
        callback?.onPermissionGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?, permission: PermissionServiceProvider.Permission) {
        // A denial is not forwarded right away. The "not open" choice runs
        // PermissionCallbackTask and "go open" reruns the request through PermissionRequestTask.
        showPermissionDialog(
            activity,
            PromptTexts.positiveText,
            PromptTexts.negativeText,
            PermissionStrings.getAsString(R.string.not_open),
            PermissionCallbackTask(callback, permission),
            PermissionStrings.getAsString(R.string.go_open),
            PermissionRequestTask(this, activity, permission, callback)
        )
    }

    /**
     * Each call builds a new descriptor object, so callers never share one instance.
     */
    override fun getOnH5TakePic(): PermissionServiceProvider.Permission {
        return CameraPermissionInfo()
    }

    override fun getOnFaceVerify(): PermissionServiceProvider.Permission {
        return CameraFaceVerifyPermission()
    }

    override fun getOnScanCode(): PermissionServiceProvider.Permission {
        return ScanCodePermissionInfo()
    }

    companion object {

        const val SCENE_FACE_VERITY = 0

        const val SCENE_H5_TAKE_PIC = 1

        const val SCENE_SCAN_CODE = 2

        /**
         * The lazy delegate takes CameraPermissionFactory as its initializer, and Kotlin's default
         * lazy mode is synchronized, so the factory runs at most once.
         */
        private val instance: CameraPermission by lazy(CameraPermissionFactory)

        @JvmStatic
        fun get(): CameraPermission = instance
    }
}
