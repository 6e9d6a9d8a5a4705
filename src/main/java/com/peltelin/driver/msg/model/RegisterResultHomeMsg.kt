/*
 * Registration review result card message; parse reads the card JSON through readCard and tags it
 * with type 3.
 */
package com.peltelin.driver.msg.model

import com.peltelin.driver.msg.db.HomeMsg

/**
 * 注册审核结果卡片消息
 */
class RegisterResultHomeMsg : HomeMsg() {
    companion object {
        const val TYPE_REGISTER_RESULT = 3

        @JvmStatic
        fun parse(json: String): RegisterResultHomeMsg = HomeMsg.readCard(json, RegisterResultHomeMsg(), TYPE_REGISTER_RESULT)
    }
}
