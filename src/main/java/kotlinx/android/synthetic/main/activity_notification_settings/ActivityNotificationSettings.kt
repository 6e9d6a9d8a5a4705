// The views of layout activity_notification_settings, by id, as the removed Kotlin Android Extensions plugin gave them.
package kotlinx.android.synthetic.main.activity_notification_settings

import android.app.Activity
import android.widget.TextView
import com.didi.sdk.business.view.TitleBar
import com.peltelin.driver.R

val Activity.titleBar: TitleBar get() = findViewById(R.id.titleBar)

val Activity.titleView: TextView get() = findViewById(R.id.titleView)

val Activity.statusView: TextView get() = findViewById(R.id.statusView)

val Activity.descView: TextView get() = findViewById(R.id.descView)
