/*
 * Shows whether the app may post notifications and lets the driver jump to the system settings to
 * change that. onCreate sets up the title bar and makes the title view clickable. onStart reads
 * the permission state again each time the page becomes visible, so the status and description
 * text update after the driver comes back from the settings.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SettingsGuideService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtil
import com.peltelin.driver.R
import kotlinx.android.synthetic.main.activity_notification_settings.*

class NotificationSettingsActivity: BaseRawActivity(), View.OnClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // pageConfig is assigned before setContentView inflates the layout.
        pageConfig = BaseRawActivity.PageConfig.Builder()
            .setShowTitleBar(true)
            .build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(getString(R.string.notification_msg), View.OnClickListener { finish() })
        titleView.setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        refreshView(NotificationUtil.isNotificationEnabled())
    }

    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            statusView.setText(R.string.opened_already)
            descView.setText(R.string.notification_allow_tips)
        } else {
            statusView.setText(R.string.closed_already)
            descView.setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        NotificationUtil.openNotificationSettings(this) {
            // This lambda is handed to openNotificationSettings, which decides when to run it;
            // running it shows a settings guide titled with the notification label.
            SettingsGuideService.getInstance().showGuide(this, getString(R.string.notification_msg))
        }
    }

    companion object {

        @JvmStatic
        fun actionStart(context: Context?) {
            // A null context falls back to the application context from ContextProviderService.
            var context = context
            if (context == null) {
                context = ContextProviderService.getInstance().appContext
            }
            val intent = Intent(context, NotificationSettingsActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context, such as the application context fallback.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The !! throws if the fallback application context was also null.
            context!!.startActivity(intent)
        }
    }
}
