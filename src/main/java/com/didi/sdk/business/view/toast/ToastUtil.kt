package com.didi.sdk.business.view.toast

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.ToastApi
import com.peltelin.driver.R

object ToastUtil {
    /**
     * Set by the app to change how every toast looks; null uses defaultFactory.
     */
    @JvmStatic
    var factory: ToastApi.Factory? = null

    @JvmStatic
    val defaultFactory: ToastApi.Factory = DefaultFactory

    @JvmStatic
    val sAppContext: Context
        get() = ContextProviderService.getInstance().appContext

    /**
     * The toast layout: an icon above the text.
     */
    private object DefaultFactory : ToastApi.Factory {
        override fun create(context: Context): ToastApi.ToastView {
            val view = LayoutInflater.from(context).inflate(R.layout.toast_view, null)
            return ToastApi.ToastView(
                view,
                view.findViewById<TextView>(R.id.toastText),
                view.findViewById<ImageView>(R.id.toastIcon)
            )
        }
    }
}
