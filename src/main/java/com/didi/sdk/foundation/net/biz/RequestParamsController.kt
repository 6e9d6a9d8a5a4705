package com.didi.sdk.foundation.net.biz

/**
 * Which request params are removed globally; NetReqParamsControlApollo gives none.
 */
class RequestParamsController {

    class Config {

        interface RemoveParamOpI
    }
}
