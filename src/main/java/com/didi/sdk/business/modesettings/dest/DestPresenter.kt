/*
 * Presents the destination setting of a mode-settings screen. The constructor reads a
 * prefer-distance threshold from an Apollo toggle into shared companion state. onActivityResult
 * turns a successful result Intent into a POI that is pushed to the view. The nested
 * DistanceFilter reads that shared threshold and shows a one-button dialog when a distance falls
 * within it.
 */
package com.didi.sdk.business.modesettings.dest

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.ModeSettingsConstants
import com.didi.sdk.business.modesettings.model.ListenModeResponse
import com.didi.sdk.business.modesettings.view.base.BaseModePresenter
import com.didichuxing.apollo.sdk.Apollo

class DestPresenter : BaseModePresenter<DestView> {

    constructor(context: Context, view: DestView) : super(context, view) {
        // The prefer-distance threshold may be overridden by an Apollo experiment
        var distance = DEFAULT_PREFER_DISTANCE
        // The 3000f default stays unless the toggle is allowed and has an experiment; the
        // experiment's "distance" param falls back to the same default.
        val preferDistanceToggle = Apollo.getToggle(ModeSettingsConstants.DRIVER_ORDER_SETTINGS_PREFER_DISTANCE)
        if (preferDistanceToggle.allow()) {
            val experiment = preferDistanceToggle.experiment
            if (experiment != null) {
                distance = experiment.getParam("distance", DEFAULT_PREFER_DISTANCE)
            }
        }
        // This writes companion state shared by every instance, so the last presenter constructed
        // decides the threshold DistanceFilter uses.
        PREFER_DISTANCE = distance
    }

    override fun initView(listenModeResponse: ListenModeResponse?) {
        if (listenModeResponse?.data?.fiterOrder != null) {
            return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped before the request code is
        // checked.
        if (Activity.RESULT_OK != resultCode || data == null) {
            return
        }
        // Only request code 1001 is handled, and the view changes only when the Intent yields a
        // non-null POI.
        if (requestCode == 1001) {
            val dest = ModeSettings.poiFromIntent(data)
            if (dest != null) {
                updateUI(dest)
            }
        }
    }

    fun updateUI(poi: MapServiceProvider.Poi) {
        view.updateDest(poi)
    }

    companion object {
        private val DEFAULT_PREFER_DISTANCE = 3000f
        /**
         * This stays 0f until a presenter is constructed, so until then only distances of 0 or
         * less match.
         */
        var PREFER_DISTANCE: Float = 0f

        class DistanceFilter : MapServiceProvider.DistanceFilter {
            override fun onFilterDistance(context: Context?, distance: Int, requestCode: Int): Boolean {
                // The comparison is inclusive; with a threshold of 3000f, a distance of 2500 or
                // 3000 shows the dialog, and the content gets "3.0", from 3000f / 1000.
                if (distance <= PREFER_DISTANCE) {
                    val res = ModeSettings.appContext.resources
                    val dialog = DialogServiceProvider.DialogInfo.Builder()
                        .setTrackEvent(DialogServiceProvider.DialogInfo.TrackEvent("kf_direct_route_near_card_sw"))
                        .setContent(
                            res.getString(
                                R.string.setting_mode_prefer_distant_order_desc,
                                (PREFER_DISTANCE / 1000).toString()
                            )
                        )
                        .addButton(
                            DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                                .setType(2)
                                .setText(res.getString(R.string.i_know))
                                .setHighlight(true)
                                .setTrackEvent(DialogServiceProvider.DialogInfo.TrackEvent("kf_direct_route_near_card_ck"))
                                .build()
                        )
                        .build()
                    ModeSettings.showDialog(context, dialog)
                    // It returns true only after the dialog has been handed to
                    // ModeSettings.showDialog; other distances return false and show nothing.
                    return true
                }
                return false
            }
        }
    }
}
