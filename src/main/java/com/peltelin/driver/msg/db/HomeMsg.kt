package com.peltelin.driver.msg.db

import android.content.ContentValues
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.database.DatabaseManager.AnnounceColumns
import org.json.JSONObject

/**
 * 首页消息: one row of the announce table. Its JSON fields are named as the table's columns.
 */
open class HomeMsg {
    @SerializedName(AnnounceColumns.MSG_ID)
    var mMsgId: String? = null

    @SerializedName(AnnounceColumns.TYPE)
    var mType: Int = 0

    @SerializedName(AnnounceColumns.PUSH_TIME)
    var mPushTime: Long = 0

    @SerializedName(AnnounceColumns.EXPIRE_TIME)
    var mExpireTime: Long = 0

    @SerializedName(AnnounceColumns.DATA)
    var mData: String? = null

    // 司机 uid
    var mUid: String? = null

    fun toContentValues() = ContentValues().apply {
        put(AnnounceColumns.DID, mUid)
        put(AnnounceColumns.MSG_ID, mMsgId)
        put(AnnounceColumns.TYPE, mType)
        put(AnnounceColumns.PUSH_TIME, mPushTime)
        put(AnnounceColumns.EXPIRE_TIME, mExpireTime)
        put(AnnounceColumns.DATA, mData)
    }

    companion object {
        /**
         * Reads a card message: msg_id is required, the whole JSON is kept as its data.
         */
        @JvmStatic
        fun <T : HomeMsg> readCard(json: String, msg: T, type: Int): T {
            val obj = JSONObject(json)
            msg.mMsgId = obj.getString(AnnounceColumns.MSG_ID)
            msg.mPushTime = obj.optLong(AnnounceColumns.PUSH_TIME)
            msg.mExpireTime = obj.optLong(AnnounceColumns.EXPIRE_TIME)
            msg.mType = type
            msg.mData = json
            return msg
        }
    }
}
