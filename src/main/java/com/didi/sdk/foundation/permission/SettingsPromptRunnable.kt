/*
 * Runnable whose run shows one toast, formatting the pls_go_settings_by_yourself string resource
 * with appName as its argument.
 */
package com.didi.sdk.foundation.permission

import android.content.Context

import com.didi.sdk.business.api.ToastService

internal class SettingsPromptRunnable(
        private val appContext: Context,
        private val appName: String
) : Runnable {

    override fun run() {
        ToastService.getInstance().showToast(appContext.getString(R.string.pls_go_settings_by_yourself, appName))
    }

}
