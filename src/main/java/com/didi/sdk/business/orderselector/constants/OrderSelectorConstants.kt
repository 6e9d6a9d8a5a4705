/*
 * Holds the order selector's fixed request, time, distance and alert values, plus one error number
 * in a nested class. Most are compile-time constants copied into each use, while the two text
 * values come from string resources through ResUtils.
 */
package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResUtils

internal class OrderSelectorConstants {

    /**
     * The two ResUtils strings are plain vals, so they are read once, when this class is first
     * initialized, and then kept. Worked values: DEFAULT_DIFF_ON_MODIFY_TIME is 1800 seconds,
     * which is 30 minutes, and CLOSE_ALERT_THRESHOLD_IN_SECOND is 3 × 60 = 180 seconds.
     */
    companion object {

        // 请求相关常量
        /**
         * 请求默认的页码
         */
        const val DEFAULT_PAGING_INDEX = 0

        /**
         * 默认选中的出车时间范围下限（用于空单重新请求时的参数）
         */
        const val DEFAULT_SELECTED_TIME_RANGE = 30

        /**
         * 默认的请求列表页码分页大小
         */
        const val DEFAULT_PAGING_SIZE = 10

        /**
         * 订单默认的出车时间偏移量（单位秒）
         */
        const val DEFAULT_DIFF_ON_MODIFY_TIME = 1800

        /**
         * 订单默认的抢单通知显示时长（单位秒）
         */
        const val GRAB_NOTICE_DURATION_IN_SECONDS = 3000

        /**
         * 默认存在上页的排序规则类型值
         */
        const val DEFAULT_ORDER_SORT_TYPE = 0

        /**
         * 默认选中的过路费分组type
         */
        const val DEFAULT_SELECTED_PASSING_DEGREE = 5

        /**
         * 默认空单过路费分组值
         */
        const val DEFAULT_PASSING_DEGREE_ON_NO_GRAB = -1

        /**
         * 默认异常现场的预留时间
         */
        const val DEFAULT_RESERVE_TIME = 0L

        /**
         * 默认的订单距离限制
         */
        const val DEFAULT_DISTANCE_LIMIT = 80

        /**
         * 自动更新间隔
         */
        const val AUTO_REFRESH_DURATION_IN_SECOND = 30L

        /**
         * 自动刷新时间的文案显示
         */
        val AUTO_REFRESH_DESC = ResUtils.getString(R.string.auto_refresh_desc)

        /**
         * 全局收单关闭提示文案
         */
        val CLOSE_ALERT_DESC = ResUtils.getString(R.string.order_selector_close_notice_desc)

        /**
         * 全局收单关闭提示普通订单出车时间阈值
         */
        const val CLOSE_ALERT_THRESHOLD_IN_SECOND = 3 * 60L

        /**
         * Keeps error numbers apart from the request and display values above.
         */
        class ErrorNo {

            companion object {

                /**
                 * 异常现场详情非法
                 */
                const val RESPONSE_ILLEGAL_RESERVE_ORDER_DETAIL = 505122
            }
        }
    }
}
