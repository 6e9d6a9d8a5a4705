/*
 * Shows a toast asking the driver to grant the owner item's named permission in the system
 * settings themselves.
 */
package com.peltelin.driver.gsui.more.settings

import com.didi.sdk.business.api.ToastService

/**
 * 打开权限管理界面失败Runnable
 */
internal class OpenSettingsFailedTask(private val owner: PermissionManageActivity.PermissionItem): Runnable {
    override fun run() {
        ToastService.getInstance().showToast("跳转失败，请前往设置开启${owner.getPermissionName()}权限")
    }
}
