/*
 * Builds one logger configuration and hands it to LoggerManager with a Context. The configuration
 * turns on both console and file output, caps log storage, and attaches the app version and
 * channel. It also attaches the two getter objects that supply the driver id and account.
 */
package com.peltelin.driver.gsui

import android.content.Context
import com.didi.sdk.logging.LoggerConfig
import com.didi.sdk.logging.LoggerManager
import com.peltelin.driver.sdk.app.AppInfo

object LoggerInitializer {
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes, or 5 MiB, for each log file.
     */
    private const val MAX_FILE_SIZE: Long = 5L * 1024 * 1024
    /**
     * 550 × 1024 × 1024 = 576,716,800 bytes in all.
     */
    private const val TOTAL_FILE_SIZE: Long = 550L * 1024 * 1024

    fun initLogger(context: Context) {
        val config = LoggerConfig.Builder()
            .setServerUrl("https://catchdata.example/")
            .setMaxFileSize(MAX_FILE_SIZE)
            .setTotalFileSize(TOTAL_FILE_SIZE)
            .setConsoleLogEnabled(true)
            .setFileLogEnabled(true)
            .setAppVersion(AppInfo.getAppVersion())
            .setAppChannel(AppInfo.getAppChannel())
            .setDriverIdGetter(DriverIdGetter)
            .setAccountGetter(DriverAccountGetter)
            .build()
        LoggerManager.initialize(context, config)
    }
}
