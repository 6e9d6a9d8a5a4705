package com.didi.sdk.foundation.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * A store kept in SharedPreferences; writes are applied at once, commit writes them to disk.
 */
class PreferenceKVStorage(name: String, context: Context) : KVStorage {
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun getBoolean(key: String, defValue: Boolean) = prefs.getBoolean(key, defValue)

    override fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun save(key: String, value: Boolean) = putBoolean(key, value)

    override fun getString(key: String, defValue: String?): String? = prefs.getString(key, defValue)

    override fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    override fun commit(callback: KVStorage.Callback?) {
        CommitLambda(prefs.edit(), callback)()
    }
}
