package com.peltelin.driver.gsui.more.settings

class PermissionManageActivity {

    /**
     * One permission the screen lists.
     */
    class PermissionItem(private val permissionName: String) {
        fun getPermissionName(): String = permissionName
    }
}
