/*
 * Supplies the global parameter-removal configs for RequestParamsController, one from Apollo and
 * one local per Uri; both lookups return null, so callers get no config.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri

import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo {

    /**
     * 全局remove参数，apollo配置
     */
    fun getApolloConfig(): RequestParamsController.Config? {
        return null
    }

    /**
     * 全局remove参数，本地配置
     */
    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }

}
