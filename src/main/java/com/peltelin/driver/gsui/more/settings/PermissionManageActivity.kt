package com.peltelin.driver.gsui.more.settings

import com.didi.sdk.business.view.BaseRawActivity

class PermissionManageActivity : BaseRawActivity() {

    /**
     * One permission the screen lists.
     */
    class PermissionItem(private val permissionName: String) {
        fun getPermissionName(): String = permissionName
    }
}
