package com.didi.sdk.business.modesettings.dest

import android.app.Dialog
import android.content.Context
import android.widget.LinearLayout
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.R

/**
 * The destination page: the destination the driver prefers and whether only orders on the direct
 * route to it are taken. [mDialog] is the dialog the page has open, if any.
 */
class DestView(context: Context) : LinearLayout(context), IDestView {

    override val presenter = DestPresenter(context, this)

    var mDialog: Dialog? = null

    var dest: MapServiceProvider.Poi? = null
        private set

    var isDirect: Boolean = false
        private set

    init {
        orientation = VERTICAL
        inflate(context, R.layout.mode_settings_dest_view, this)
    }

    override fun clearDestination() {
        updateDest(null)
    }

    override fun updateDest(poi: MapServiceProvider.Poi?) {
        dest = poi
    }

    /**
     * Takes [direct] as the driver's direct-route choice.
     */
    fun update(direct: Boolean) {
        isDirect = direct
    }

    /**
     * The driver confirmed the direct-route reminder.
     */
    fun onRemindConfirm() {
        update(true)
    }
}
