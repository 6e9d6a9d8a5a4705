package com.didi.sdk.business.orderselector.constants

/**
 * Whether the driver or the page itself started a request; sent with it as "operation".
 */
enum class OperationType {
    AUTO, MANUAL
}
