/*
 * View contract that lets DestPresenter clear the destination or display a given POI.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.modesettings.view.base.IModeView

interface IDestView : IModeView<DestPresenter> {
    fun clearDestination()
    fun updateDest(poi: MapServiceProvider.Poi?)
}
