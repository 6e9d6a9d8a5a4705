package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * Registered KVStorageServiceProvider: each store comes from KVStorageFactory.
 */
@ServiceProvider(KVStorageServiceProvider::class)
class KVStorageServiceImpl : KVStorageServiceProvider {
    override fun getStore(name: String): KVStorageServiceProvider.Storage = KVStorageFactory().create(name)
}
