package com.didi.sdk.business.api.push

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * Facade of the registered PushServiceProvider, found once by the service loader.
 */
class PushService private constructor(delegate: PushServiceProvider) : PushServiceProvider by delegate {
    companion object {
        private val service by lazy {
            PushService(ServiceLoader.load(PushServiceProvider::class.java).get())
        }

        @JvmStatic
        fun getInstance(): PushService = service
    }
}
