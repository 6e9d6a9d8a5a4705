package com.didi.sdk.foundation.net

/**
 * The fields every reply carries: errno 0 is success; errmsg tells why not.
 */
open class BaseNetResponse {

    @JvmField
    var errno: Int = 0

    @JvmField
    var errmsg: String? = null
}
