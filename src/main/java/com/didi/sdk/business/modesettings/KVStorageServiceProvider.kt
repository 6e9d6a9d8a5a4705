/*
 * Function object returning KVStorageService.getInstance(); nothing is cached here, so each call
 * fetches it again.
 */
package com.didi.sdk.business.modesettings

import com.didi.sdk.business.api.KVStorageService

internal object KVStorageServiceProvider : () -> KVStorageService {
    override fun invoke(): KVStorageService {
        return KVStorageService.getInstance()
    }
}
