/*
 * Payment-result card message; parse reads the card JSON through readCard and tags it with type 2.
 */
package com.peltelin.driver.msg.model

import com.peltelin.driver.msg.db.HomeMsg

/**
 * 支付结果卡片消息
 */
class PaidHomeMsg : HomeMsg() {
    companion object {
        const val TYPE_PAID = 2

        @JvmStatic
        fun parse(json: String): PaidHomeMsg = HomeMsg.readCard(json, PaidHomeMsg(), TYPE_PAID)
    }
}
