package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResUtils

/**
 * The selector's tabs, each with the string resource of its title.
 */
enum class OrderTabType(private val titleRes: Int) {
    HH_SELECTOR(R.string.order_selector_tab_instant);

    fun getTitle(): String = ResUtils.getString(titleRes)
}
