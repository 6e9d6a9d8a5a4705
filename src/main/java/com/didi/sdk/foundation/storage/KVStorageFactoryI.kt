/*
 * Abstracts the creation of a named KVStorage, so callers need not pick an implementation.
 */
package com.didi.sdk.foundation.storage

interface KVStorageFactoryI {
    fun create(name: String): KVStorage
}
