/*
 * Callback that, on success, posts a DelayedCallback to the owner's handler after 300 ms, carrying
 * the animated flag and RouterInfo it was built with.
 */
package com.didi.sdk.foundation.map.hotmap

import com.didi.sdk.foundation.map.xmaprouter.data.RouterInfo

internal class ResourceReadyListener(val owner: DrawMarkerAndFence, val animated: Boolean, val routerInfo: RouterInfo) : DrawMarkerAndFence.OnResourceReadyCallBack {
    override fun onSuccess() {
        getHandler(owner).postDelayed(DelayedCallback(this), 300)
    }
}
