package com.didi.sdk.business.modesettings.model

import com.google.gson.annotations.SerializedName

/**
 * The driver's listen mode as the server answers it.
 */
class ListenModeResponse {

    var data: Data? = null

    class Data {
        /**
         * The order filter's choices.
         */
        @SerializedName("fiter_order")
        var fiterOrder: List<RealItems.IsDirect>? = null
    }
}
