/*
 * Passes set-online-status responses from LiveData into the shared online state helper. Null
 * responses are dropped. Responses that arrive while the fragment is below the resumed state are
 * also dropped rather than queued.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.OnlineStateHelper

internal class OnlineStatusObserver(private val fragment: InstantOrderListFragment) : Observer<OnlineStateServiceProvider.SetOnlineStatusResponse?> {
    fun handleResponse(response: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        //获取OnlineStatus接口回调
        response?.let {
            // 只在 resumed 状态下更新在线状态
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                OnlineStateHelper.getInstance().update(it)
            }
        }
    }

    /**
     * LiveData delivery and direct calls to handleResponse go through the same null and lifecycle
     * checks.
     */
    override fun onChanged(t: OnlineStateServiceProvider.SetOnlineStatusResponse?) {
        handleResponse(t)
    }
}
