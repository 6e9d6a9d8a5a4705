package com.didi.sdk.business.modesettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapServiceProvider

/**
 * What the mode-settings pages share: the app's context, the POI a picker hands back and dialogs.
 */
object ModeSettings {

    /**
     * The extra that a POI picker's result carries the chosen (serializable) POI in.
     */
    const val EXTRA_POI = "poi"

    @JvmStatic
    val appContext: Context
        get() = ContextProviderService.getInstance().appContext

    @JvmStatic
    fun poiFromIntent(data: Intent): MapServiceProvider.Poi? =
        data.getSerializableExtra(EXTRA_POI) as? MapServiceProvider.Poi

    @JvmStatic
    fun showDialog(context: Context?, dialog: DialogServiceProvider.DialogInfo) {
        DialogService.getInstance().show(context as? Activity, dialog, null)
    }
}
