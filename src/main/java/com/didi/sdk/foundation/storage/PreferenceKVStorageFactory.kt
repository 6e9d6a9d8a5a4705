/*
 * Builds a PreferenceKVStorage for each requested name, all sharing one application context that
 * init sets; init runs only once, starts MMKV and logs its root directory.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

class PreferenceKVStorageFactory : KVStorageFactoryI {
    override fun create(name: String): KVStorage {
        // Reading mContext before init has run throws, because it is lateinit.
        return PreferenceKVStorage(name, mContext)
    }

    companion object {
        @Volatile
        private var initialized = false

        @JvmStatic
        private lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            if (initialized) {
                return
            }
            initialized = true
            mContext = appContext.applicationContext
            val rootDir = MMKV.initialize(appContext)
            SpiDepsApi.logDebug("PreferenceKVStorageFactory mmkv init: $rootDir")
        }
    }
}
