package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.ThreadUtils
import com.tencent.mmkv.MMKV

/**
 * A store kept in MMKV; every write is stored at once, so a commit only reports success.
 */
class MMKVStorage(name: String, context: Context) : KVStorage {
    private val mmkv: MMKV = MMKV.mmkvWithID(name)

    override fun getBoolean(key: String, defValue: Boolean) = mmkv.decodeBool(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun save(key: String, value: Boolean) = putBoolean(key, value)

    override fun getString(key: String, defValue: String?): String? = mmkv.decodeString(key, defValue)

    override fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    override fun commit(callback: KVStorage.Callback?) {
        callback ?: return
        ThreadUtils.post(CommitApplyLambda(callback, true))
    }
}
