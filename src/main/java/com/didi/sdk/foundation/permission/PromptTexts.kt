package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.RecordPermissionInfo

/**
 * The texts of the camera and microphone dialogs, read anew on each call.
 */
object PromptTexts {
    /**
     * The camera's denial dialog shows these two as its title and message.
     */
    val positiveText: String
        get() = PermissionStrings.getAsString(R.string.camera_permission_denied_title)

    val negativeText: String
        get() = PermissionStrings.getAsString(R.string.camera_permission_denied_content)

    fun getTitle(): String = PermissionStrings.getAsString(R.string.permission_prompt_title)

    fun getMessage(): String = PermissionStrings.getAsString(R.string.camera_permission_desc)

    fun getContent(): String = PermissionStrings.getAsString(R.string.kf_mic_permission_content_for_js_call)

    fun getAutoEndOffContent(): String = PermissionStrings.getAsString(R.string.kf_mic_permission_content_for_auto_end_off)

    fun getStartOffContent(): String = PermissionStrings.getAsString(R.string.kf_mic_permission_content_for_start_off)

    /**
     * No one is told; the default permission is the trip record.
     */
    fun getDefaultCallback(): PermissionServiceProvider.RequestCallback? = null

    fun getDefaultPermission(): PermissionServiceProvider.Permission = RecordPermissionInfo()
}
