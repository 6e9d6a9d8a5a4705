package com.didi.sdk.business.view.toast

import android.widget.Toast
import com.didi.sdk.business.api.ToastServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * Registered ToastServiceProvider: shows the text as the app's own toast, on the main thread.
 */
@ServiceProvider(ToastServiceProvider::class)
class ToastServiceImpl : ToastServiceProvider {
    override fun showToast(text: String?) {
        ThreadUtils.runOnUiThread(ShowToastTask(text, null, null, Toast.LENGTH_SHORT))
    }
}
