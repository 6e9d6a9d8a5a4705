/*
 * Commits the editor synchronously when invoked, then posts a CommitApplyLambda through
 * ThreadUtils to report the commit's boolean outcome.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitLambda(
    private val editor: SharedPreferences.Editor,
    private val callback: KVStorage.Callback?
) : () -> Unit {
    override operator fun invoke() {
        commitBody()
    }

    private fun commitBody() = with(editor) {
        val committed = commit()

        with(callback) {
            // A null callback skips the post.
            this ?: return@with

            ThreadUtils.post(CommitApplyLambda(this, committed))
        }
    }
}
