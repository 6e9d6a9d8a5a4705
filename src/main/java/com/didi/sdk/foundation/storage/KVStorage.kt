/*
 * Extends the service-provider storage contract with a commit that reports its success through an
 * optional callback.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

/**
 * 针对 kv 存储的接口维护
 */
interface KVStorage : KVStorageServiceProvider.Storage {
    interface Callback {
        fun done(result: Boolean)
    }

    /**
     * Commits
     *
     * @param callback
     */
    fun commit(callback: Callback?)
}
