package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * Told by a banner page when its banner is closed or clicked, or when all banners are to close.
 */
interface ChildBannerEventListener {
    fun onBannerEvent(data: PopupBannerItem.Data)

    fun onCloseAll()
}
