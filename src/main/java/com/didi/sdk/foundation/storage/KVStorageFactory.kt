/*
 * Builds named key-value stores backed by MMKV or by preferences, and the companion's init must
 * run first to store the application context and start MMKV once.
 */
package com.didi.sdk.foundation.storage

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class KVStorageFactory : KVStorageFactoryI {

    companion object {
        @Volatile
        private var mInit = false

        @SuppressLint("StaticFieldLeak")
        private lateinit var mContext: Context

        /**
         * @param appContext must be application
         */
        @JvmStatic
        fun init(appContext: Application) {
            // Later calls are ignored, so the first context given is kept.
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext;
                val mmkvInit = MMKV.initialize(appContext)
                SpiDepsApi.logDebug("KVStorageFactory mmkv init: $mmkvInit");
            }
        }
    }

    override fun create(name: String): KVStorage {
        // The toggle is read on each call, so stores created at different times may use different
        // backends.
        return if (Toggles.shouldSwitchToMMKV()) {
            MMKVStorage(name, mContext)
        } else {
            PreferenceKVStorage(name, mContext)
        }
    }
}
