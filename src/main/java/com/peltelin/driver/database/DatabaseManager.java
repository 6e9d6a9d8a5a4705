/*
 * Holds a process-wide DatabaseManager created on first request and the column names of the
 * announcement table.
 */
package com.peltelin.driver.database;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.BaseColumns;

import com.peltelin.driver.sdk.util.ManagedComponent;

public final class DatabaseManager implements ManagedComponent {

    @SuppressLint("StaticFieldLeak")
    private static DatabaseManager instance;

    private DatabaseManager(Context context) {

    }

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Names for tbl_announce columns; DatabaseHelper's upgrade steps build their ALTER statements
     * from these, so a rename here changes what those steps add.
     */
    public interface AnnounceColumns extends BaseColumns {
        String DID = "did";

        String TYPE = "type";

        // 运力管理平台
        String PORTAL_TYPE = "portal_type";

        // 创建时间
        String PUSH_TIME = "push_time";

        // 过期时间
        String EXPIRE_TIME = "expire_time";

        // 阅读情况
        String READ = "read";

        // 公告内容
        String DATA = "data";

        //消息类型
        String BC_TYPE = "bc_type";
        //h5内容
        String H5_TXT = "h5_txt";
        //消息id
        String MSG_ID = "msg_id";
        // 广播是否已读
        String READ_FLAG = "read_flag";

        // 扩展信息
        String EXTEND_VALUE = "extend_value";
    }
}
