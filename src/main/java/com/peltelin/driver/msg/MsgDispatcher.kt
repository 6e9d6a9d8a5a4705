package com.peltelin.driver.msg

import android.net.Uri
import com.peltelin.driver.database.DataProvider
import com.peltelin.driver.gsui.base.BaseApplication
import com.peltelin.driver.msg.db.HomeMsg

/**
 * Stores each home message in the announce table of the app's DataProvider.
 */
object MsgDispatcher {
    private val ANNOUNCE_URI: Uri = Uri.parse("content://" + DataProvider.AUTHORITY + "/tbl_announce")

    @JvmStatic
    fun dispatch(msg: HomeMsg) {
        BaseApplication.getInstance().contentResolver.insert(ANNOUNCE_URI, msg.toContentValues())
    }
}
