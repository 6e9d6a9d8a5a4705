/*
 * Creates MMKV-backed KVStorage instances. init must run first: it initializes MMKV and stores the
 * application context that create passes to each storage.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class MMKVStorageFactory : KVStorageFactoryI {
    companion object {
        @Volatile
        private var mInit: Boolean = false

        @JvmStatic
        protected lateinit var mContext: Context

        @JvmStatic
        fun init(appContext: Application) {
            // Later calls return early, so only the first application passed is used.
            if (mInit) {
                return
            }

            mInit = true
            mContext = appContext.applicationContext
            val result = MMKV.initialize(appContext)
            SpiDepsApi.logDebug("MMKVStorageFactory mmkv init: $result")
        }
    }

    override fun create(name: String): KVStorage {
        // Throws if init never ran, since mContext is lateinit.
        return MMKVStorage(name, mContext)
    }
}
