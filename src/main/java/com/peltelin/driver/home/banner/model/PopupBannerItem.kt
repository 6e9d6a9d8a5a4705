package com.peltelin.driver.home.banner.model

import java.io.Serializable

class PopupBannerItem {

    /**
     * One popup banner: its page, its height as a share of its width, and the params of its show and click events.
     */
    data class Data(
        val url: String,
        val ratio: Float,
        val trackParams: Map<String, Any>? = null
    ) : Serializable
}
