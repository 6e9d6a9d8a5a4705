/*
 * Adapts a callback and a captured result into a no-argument function that calls done with that
 * result.
 */
package com.didi.sdk.foundation.storage

internal class CommitApplyLambda(
    private val callback: KVStorage.Callback,
    private val result: Boolean
) : () -> Unit {
    override operator fun invoke() {
        notifyDone()
    }

    private fun notifyDone() = with(callback) {
        done(result)
    }
}
