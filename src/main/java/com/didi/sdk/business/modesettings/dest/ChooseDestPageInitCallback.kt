/*
 * Once the intercept dialog's page is initialised, this finds the content view in the presenter's
 * view and adds the intercept view to the same parent, right after content, so it sits above the
 * destination page.
 */
package com.didi.sdk.business.modesettings.dest

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.modesettings.ModeSettingsLog
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox

class ChooseDestPageInitCallback (private val destView: DestView, private val interceptView: View) : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack{
    override fun onViewInit() {
        //获取到目的地填写页，将拦截窗插入填写页
        val content = destView.presenter.view?.findViewById<View>(R.id.content)

        if (content != null && content.parent != null) {
            try {
                var parent = content.parent as ViewGroup
                var index = parent.indexOfChild(content)
                // Index + 1 places the intercept view just after content in drawing order; for
                // example, content at index 0 makes the intercept view child 1.
                parent.addView(interceptView, index + 1)
            } catch (exception: Exception) {
                ModeSettingsLog.e(exception.localizedMessage)
            }
        }
    }

}
