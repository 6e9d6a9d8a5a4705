/*
 * Immutable pair of request scene and operation type, passed together to describe one request.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.RequestScene

class RequestEnv(
    val requestScene: RequestScene,
    val operationType: OperationType
)
