package com.didi.sdk.business.modesettings.view.base

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.modesettings.model.ListenModeResponse

/**
 * Drives one mode-settings page view from the listen-mode answer and the results of the pages it
 * opens.
 */
abstract class BaseModePresenter<V>(context: Context, val view: V) {

    abstract fun initView(listenModeResponse: ListenModeResponse?)

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
