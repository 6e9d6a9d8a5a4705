/*
 * Handles URL loads with the openbrowse scheme by opening the URL from their uri query parameter
 * in an ACTION_VIEW activity, and logs under a fixed tag.
 */
package com.peltelin.driver.privacy

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.didi.sdk.business.api.LogService

object PrivacyProtocolManager {

    const val TAG = "PrivacyProtocolManager -> "

    fun log(msg: String) {
        LogService.getInstance().info(TAG, msg)
    }

    /**
     * Created on first access and reused afterwards.
     */
    val webHandler: WebHandler by lazy { WebHandler() }

    class WebHandler {
        fun handleUrlLoading(context: Context, url: String?): Boolean {
            // A null or unparseable string returns false without throwing.
            val uri = runCatching { url?.let { Uri.parse(it) } }.getOrNull()
            return if (uri != null) {
                handleUrlLoading(context, uri)
            } else {
                false
            }
        }

        /**
         * 返回是否处理加载
         */
        fun handleUrlLoading(context: Context, uri: Uri?): Boolean {
            return uri?.let { openUri ->
                if (openUri.scheme == "openbrowse") openUri else null
            }?.getQueryParameter("uri")?.takeIf { it.isNotBlank() }?.let { jumpUrl ->
                log("handleUrlLoading url = $uri, jumpUrl = $jumpUrl")
                val jumpUri = runCatching { Uri.parse(jumpUrl) }.getOrNull()
                if (jumpUri != null) {
                    // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context;
                    // returning true reports the load as handled.
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(jumpUri)
                    )
                    true
                } else {
                    false
                }
            } ?: false
        }

    }

}
