/*
 * Base for popup banner fragments. Subclasses supply the data, and user actions go to a single
 * registered listener. A show event is tracked on every resume, and a click is tracked before the
 * listener is notified.
 */
package com.peltelin.driver.home.banner.internal.popup

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.EventTracker

abstract class PopupBannerItemFragment : HybridFragment() {

    abstract val data: PopupBannerItem.Data
    /**
     * Only one listener is kept, and registering again replaces it. With no listener, close calls
     * do nothing and a click is only tracked.
     */
    private var mEventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        mEventListener = listener
    }

    protected fun close() {
        mEventListener?.onBannerEvent(data)
    }

    protected fun closeAll() {
        mEventListener?.onCloseAll()
    }

    protected fun onClickBanner() {
        EventTracker.trackClick("", data.trackParams)
        mEventListener?.onBannerEvent(data)
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackShow("", data.trackParams)
    }
}
