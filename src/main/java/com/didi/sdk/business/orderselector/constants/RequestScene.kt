package com.didi.sdk.business.orderselector.constants

/**
 * Why an order list request is made; sent with it as "scene".
 */
enum class RequestScene {
    ENTER, REFRESH, GRAB
}
