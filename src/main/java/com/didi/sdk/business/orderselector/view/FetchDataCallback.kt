/*
 * Reports each stage and outcome of one order-data request, from start and cancel through success,
 * failure and network error to the specific blocking cases. Every callback gets the RequestEnv of
 * the request it reports, and each blocking case brings its own info object.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv

/**
 * T is the payload type passed to onFetchSucceed; the Any bound keeps it non-null.
 */
interface FetchDataCallback<T : Any> {

    // 请求开始 在请求之前回调
    fun onRequestStart(reqEnv: RequestEnv)

    // 请求被取消
    fun onRequestCancelled(reqEnv: RequestEnv)

    // 请求成功
    fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: T)

    // 请求失败
    fun onFetchFail(reqEnv: RequestEnv)

    // 网络错误
    fun onNetworkError(reqEnv: RequestEnv)

    // 收单被拦截
    fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo)

    // 超速
    fun onOverSpeeding(
        reqEnv: RequestEnv,
        speedInterceptInfo: OrderSelectorSpeedInterceptInfo
    )

    // 出车被拦截
    fun onStartOffIntercept(
        reqEnv: RequestEnv,
        interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse
    )

    // 获取速度失败
    fun onFailedToAcquireSpeed(
        reqEnv: RequestEnv,
        speedInterceptInfo: OrderSelectorSpeedInterceptInfo
    )
}
