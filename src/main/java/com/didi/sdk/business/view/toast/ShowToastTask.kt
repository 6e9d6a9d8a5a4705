/*
 * Shows a custom toast holding a message and an optional icon, and implements a no-argument
 * function so the task can be passed around and run later. The toast view comes from a factory,
 * the message goes into its text, and the icon is shown or hidden before display.
 */
package com.didi.sdk.business.view.toast

import android.view.Gravity
import android.view.View
import com.didi.sdk.business.api.ToastApi
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.StringUtil

internal class ShowToastTask(
        private val msg: String?,
        private val factory: ToastApi.Factory?,
        private val iconResId: Int?,
        private val duration: Int
) : () -> Unit {
    override fun invoke() {
        showToast()
    }

    fun showToast() {
        // A null or empty message shows nothing, and no view is built.
        if (msg == null || StringUtil.isEmpty(msg)) {
            return
        }
        // Uses the factory given to this task first, then ToastUtil.factory, then
        // ToastUtil.defaultFactory.
        val toastFactory = factory ?: ToastUtil.factory ?: ToastUtil.defaultFactory
        val viewGroup = toastFactory.create(ToastUtil.sAppContext)
        viewGroup.textView.text = msg
        viewGroup.textView.contentDescription = msg

        // 是否显示图标
        viewGroup.imageView?.apply {
            // The icon is loaded only for a positive resource id, while null or zero hides the
            // image view; a view without an imageView skips this step.
            if (iconResId != null && iconResId > 0) {
                ImageLoader.load(ToastUtil.sAppContext, this, iconResId)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        val customToast = CustomToast(ToastUtil.sAppContext)
        customToast.duration = duration
        customToast.setView(viewGroup.contentView)
        customToast.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0)
        customToast.show()
    }
}
